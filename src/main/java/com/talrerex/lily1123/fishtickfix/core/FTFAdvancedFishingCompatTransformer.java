/*
 * Applies the shared fishing-hook patch to a third-party custom hook class, matched by its
 * transformed name. It hands the bytes to FTFTransformer and keeps the original bytes when that
 * routine returns null.
 */
package com.talrerex.lily1123.fishtickfix.core;

import net.minecraft.launchwrapper.IClassTransformer;

public class FTFAdvancedFishingCompatTransformer implements IClassTransformer {
	private static final String targetClass = "nightkosh.advanced_fishing.entity.projectile.EntityCustomFishHook";
	
	@Override
	public byte[] transform(String name, String transformedName, byte[] basicClass) {
		if (basicClass != null && targetClass.equals(transformedName)) {
			System.out.println("---- Fish Tick Fix Transform Running on AdvancedFishing's EntityCustomFishHook (" + name + ") ----");
			byte[] output = FTFTransformer.doFishingHookTransform(basicClass);
			// Null means the instruction pattern was not found, so the class loads unchanged.
			if (output == null) return basicClass;
			System.out.println("Successfully modified fishing logic.");
			System.out.println("------------------------------------");
			return output;
		}
		return basicClass;
	}

}
