/*
 * Registers the mod's two bytecode transformers with the launcher as a coremod, nothing more:
 * every other hook returns null or does nothing, so it adds no mod container, setup class or
 * access transformer.
 */
package com.talrerex.lily1123.fishtickfix.core;

import java.util.Map;

import net.minecraftforge.fml.relauncher.IFMLLoadingPlugin;

// Sorted above 1000 to run after Forge's deobfuscation, since FTFTransformer matches a deobfuscated descriptor.
@IFMLLoadingPlugin.SortingIndex(1001)
public class FTFLoadingPlugin implements IFMLLoadingPlugin {
	@Override
	public String[] getASMTransformerClass() {
		// The loader registers and applies transformers in array order, so the vanilla transformer
		// runs before the AdvancedFishing one on each class.
		return new String[] {FTFTransformer.class.getName(), FTFAdvancedFishingCompatTransformer.class.getName()};
	}

	@Override
	public String getModContainerClass() {
		return null;
	}

	@Override
	public String getSetupClass() {
		return null;
	}

	@Override
	public void injectData(Map<String, Object> data) {
	}

	@Override
	public String getAccessTransformerClass() {
		return null;
	}

}
