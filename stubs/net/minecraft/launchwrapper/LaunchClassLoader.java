// Stand-in for LaunchWrapper's class loader: defines the game's classes after the registered transformers.
package net.minecraft.launchwrapper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.objectweb.asm.ClassReader;

public class LaunchClassLoader extends ClassLoader {
	private final List<IClassTransformer> transformers = new ArrayList<IClassTransformer>();

	public LaunchClassLoader() {
		super(LaunchClassLoader.class.getClassLoader());
	}

	public void registerTransformer(String transformerClassName) throws ReflectiveOperationException {
		transformers.add((IClassTransformer) loadClass(transformerClassName).getConstructor().newInstance());
	}

	@Override
	public Class<?> loadClass(String name) throws ClassNotFoundException {
		// Only classes under these two prefixes pass through the transformers here, whereas
		// LaunchWrapper transforms every class not on its exclusion lists.
		if (!name.startsWith("net.minecraft.entity.") && !name.startsWith("nightkosh.")) return super.loadClass(name);
		Class<?> loaded = findLoadedClass(name);
		if (loaded != null) return loaded;
		try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
			byte[] bytes = new ClassReader(in).b;
			for (IClassTransformer transformer : transformers) bytes = transformer.transform(name, name, bytes);
			return defineClass(name, bytes, 0, bytes.length);
		} catch (IOException e) {
			throw new ClassNotFoundException(name, e);
		}
	}
}
