// Stand-in for AdvancedFishing's fishing hook, with its own copy of the wait for a bite.
package nightkosh.advanced_fishing.entity.projectile;

import net.minecraft.entity.projectile.EntityFishHook;
import net.minecraft.util.math.BlockPos;

public class EntityCustomFishHook extends EntityFishHook {
	@Override
	public void catchingFish(BlockPos pos) {
		ticksCaughtDelay = 200 - lureSpeed * 20 * 5;
	}
}
