// Stand-in for the game's transforming class loader.
package host;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.*;
import java.util.jar.Manifest;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;

public class GameLoader extends ClassLoader {
	private static final String[] OWN = {"net.minecraft.", "net.minecraftforge.", "com.mojang.", "com.tacz.", "com.prilatro."};
	public static final List<String> MIXIN_CONFIGS = new ArrayList<>();
	static GameLoader instance;
	private boolean booted;

	public GameLoader(ClassLoader parent) {
		super(parent);
		instance = this;
	}

	@Override
	protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		boolean own = false;
		for (String prefix : OWN) own |= name.startsWith(prefix);
		if (!own) return super.loadClass(name, resolve);
		Class<?> loaded = findLoadedClass(name);
		if (loaded != null) return loaded;
		// Mixin is booted lazily on the first game-class request here, whereas the game's launcher
		// starts it before any game class loads.
		if (!booted) boot();
		byte[] bytes = MixinService.bytes(name);
		if (bytes == null) throw new ClassNotFoundException(name);
		bytes = MixinService.transformer.transformClassBytes(name, name, bytes);
		return defineClass(name, bytes, 0, bytes.length);
	}

	private void boot() {
		booted = true;
		try {
			MixinBootstrap.init();
			for (URL url : Collections.list(getParent().getResources("META-INF/MANIFEST.MF"))) {
				try (InputStream in = url.openStream()) {
					String configs = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
					if (configs != null) for (String config : configs.split(",")) {
						MIXIN_CONFIGS.add(config.trim());
						Mixins.addConfiguration(config.trim());
					}
				}
			}
			Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", Phase.class);
			gotoPhase.setAccessible(true);
			gotoPhase.invoke(null, Phase.INIT);
			gotoPhase.invoke(null, Phase.DEFAULT);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
