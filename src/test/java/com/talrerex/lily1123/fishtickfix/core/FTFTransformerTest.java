/*
 * Tests the two transformers in two ways. The first loads the stub fishing hooks through a
 * LaunchClassLoader holding the plugin's transformers and checks the wait each computes. The
 * second feeds the bytes of a class without the targeted pattern straight to each transformer.
 */
package com.talrerex.lily1123.fishtickfix.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import net.minecraft.launchwrapper.Launch;
import net.minecraft.launchwrapper.LaunchClassLoader;
import net.minecraft.util.math.BlockPos;

import org.junit.Test;
import org.objectweb.asm.ClassReader;

public class FTFTransformerTest {
	private static final String vanilla = "net.minecraft.entity.projectile.EntityFishHook";
	private static final String advanced = "nightkosh.advanced_fishing.entity.projectile.EntityCustomFishHook";

	@Test
	public void hooksWaitAtLeastOneTick() throws Exception {
		LaunchClassLoader loader = new LaunchClassLoader();
		for (String transformer : new FTFLoadingPlugin().getASMTransformerClass()) loader.registerTransformer(transformer);
		// The vanilla stub computes 300 - 3 * 100 = 0, and the test expects the transformed hook
		// to report 1 instead.
		assertEquals(1, Launch.castHook(loader, vanilla, 3));
		// The AdvancedFishing stub computes 200 - 5 * 100 = -300, and the test expects 1 here too.
		assertEquals(1, Launch.castHook(loader, advanced, 5));
		// 300 - 1 * 100 = 200 is already positive and must come back unchanged.
		assertEquals(200, Launch.castHook(loader, vanilla, 1));
	}

	@Test
	public void otherClassesPassUntouched() throws Exception {
		// Its catchingFish(BlockPos) lacks the pattern
		byte[] bytes = new ClassReader(getClass().getName()).b;
		for (String name : new String[] {vanilla, advanced}) {
			// The bytes are passed under each hook's name, so a match on the class name alone must
			// not trigger a change, and assertSame requires the very same array back.
			assertSame(bytes, new FTFTransformer().transform(name, name, bytes));
			assertSame(bytes, new FTFAdvancedFishingCompatTransformer().transform(name, name, bytes));
		}
	}

	public void catchingFish(BlockPos pos) {
	}
}
