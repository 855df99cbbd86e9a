// Stand-in for Minecraft's fishing hook: only its wait for a bite, cut by each Lure level.
package net.minecraft.entity.projectile;

import net.minecraft.util.math.BlockPos;

public class EntityFishHook {
	public int ticksCaughtDelay;
	public int lureSpeed;

	public void catchingFish(BlockPos pos) {
		ticksCaughtDelay = 300 - lureSpeed * 20 * 5;
	}
}
