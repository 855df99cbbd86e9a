// Stand-in for Forge's coremod interface.
package net.minecraftforge.fml.relauncher;

import java.util.Map;

public interface IFMLLoadingPlugin {
	String[] getASMTransformerClass();

	String getModContainerClass();

	String getSetupClass();

	void injectData(Map<String, Object> data);

	String getAccessTransformerClass();

	/**
	 * Without Forge's runtime retention, reflection cannot see this index.
	 */
	@interface SortingIndex {
		int value();
	}
}
