// Stand-in for LaunchWrapper's start, doing Forge's part for one coremod jar, then casting both fishing hooks.
package net.minecraft.launchwrapper;

import java.util.Enumeration;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.relauncher.IFMLLoadingPlugin;

public class Launch {
	/**
	 * Unlike LaunchWrapper's Launch.main, which parses launcher options and runs tweakers, this
	 * stub takes a coremod jar path and a Lure level as its only two arguments.
	 */
	public static void main(String[] args) throws Exception {
		LaunchClassLoader loader = new LaunchClassLoader();
		try (JarFile jar = new JarFile(args[0])) {
			Attributes manifest = jar.getManifest().getMainAttributes();
			IFMLLoadingPlugin plugin = (IFMLLoadingPlugin) loader.loadClass(manifest.getValue("FMLCorePlugin")).getConstructor().newInstance();
			for (String transformer : plugin.getASMTransformerClass()) loader.registerTransformer(transformer);
			if (Boolean.parseBoolean(manifest.getValue("FMLCorePluginContainsFMLMod"))) {
				for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements();) {
					String entry = entries.nextElement().getName();
					if (!entry.endsWith(".class")) continue;
					Mod mod = loader.loadClass(entry.substring(0, entry.length() - 6).replace('/', '.')).getAnnotation(Mod.class);
					if (mod != null) System.out.println("Loaded mod " + mod.modid());
				}
			}
		}
		int lure = Integer.parseInt(args[1]);
		for (String hook : new String[] {"net.minecraft.entity.projectile.EntityFishHook", "nightkosh.advanced_fishing.entity.projectile.EntityCustomFishHook"}) {
			System.out.println(hook + " waits " + castHook(loader, hook, lure) + " ticks for a bite");
		}
	}

	/**
	 * LaunchWrapper's Launch has no such method.
	 */
	public static int castHook(LaunchClassLoader loader, String hook, int lure) throws ReflectiveOperationException {
		Class<?> type = loader.loadClass(hook);
		Object fishHook = type.getConstructor().newInstance();
		type.getField("lureSpeed").setInt(fishHook, lure);
		type.getMethod("catchingFish", BlockPos.class).invoke(fishHook, new BlockPos());
		return type.getField("ticksCaughtDelay").getInt(fishHook);
	}
}
