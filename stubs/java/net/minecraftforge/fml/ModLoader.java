// Stand-in for Forge's mod loader and the game's start.
package net.minecraftforge.fml;

import host.GameLoader;
import java.lang.reflect.*;
import java.net.URI;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.Stream;
import net.minecraft.client.renderer.entity.*;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;
import org.objectweb.asm.*;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.*;

public class ModLoader {
	private static String modId;

	public static void main(String[] args) throws Exception {
		String id = load();
		System.out.println("mod: " + id);
		GameLoader.MIXIN_CONFIGS.forEach(config -> System.out.println("mixin config: " + config));
		ForgeRegistries.ENTITY_TYPES.getKeys().stream().filter(key -> key.namespace().equals(id)).forEach(key -> System.out.println("entity: " + key));
		ModLoadingContext.get().configs.forEach((file, spec) -> spec.values.forEach(value -> System.out.println("config " + file + ": " + value.key + " = " + value.get())));
		EntityRenderDispatcher.PROVIDERS.forEach((type, provider) -> System.out.println("renderer: " + ForgeRegistries.ENTITY_TYPES.getKey(type) + " -> " + provider.m_174009_(new EntityRendererProvider.Context()).getClass().getName()));
		if (args.length > 0) Class.forName(args[0]).getMethod("main", String[].class).invoke(null, (Object) Arrays.copyOfRange(args, 1, args.length));
	}

	/** Loads the mod once and returns its id. */
	public static synchronized String load() throws Exception {
		if (modId != null) return modId;
		URI toml = ModLoader.class.getClassLoader().getResource("META-INF/mods.toml").toURI();
		Matcher matcher = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(toml.toURL().openStream().readAllBytes()));
		// Only the first modId in mods.toml is used here, unlike Forge, which loads every listed
		// mod.
		matcher.find();
		modId = matcher.group(1);
		Path root = toml.getScheme().equals("jar") ? FileSystems.newFileSystem(toml, Map.of()).getPath("/") : Path.of(toml).getParent().getParent();
		List<ClassNode> annotated;
		try (Stream<Path> files = Files.walk(root)) {
			annotated = files.filter(file -> file.toString().endsWith(".class")).map(ModLoader::read).filter(node -> node.visibleAnnotations != null).toList();
		}
		IEventBus modBus = IEventBus.create();
		FMLJavaModLoadingContext.get().modEventBus = modBus;
		ModLoadingContext.get().modId = modId;
		for (ClassNode node : annotated)
			for (AnnotationNode annotation : node.visibleAnnotations)
				if (annotation.desc.equals(Type.getDescriptor(Mod.class)) && annotation.values.contains(modId))
					Class.forName(node.name.replace('/', '.')).getDeclaredConstructor().newInstance();
		for (ClassNode node : annotated) {
			if (node.visibleAnnotations.stream().noneMatch(a -> a.desc.equals(Type.getDescriptor(Mod.EventBusSubscriber.class)))) continue;
			Class<?> subscriber = Class.forName(node.name.replace('/', '.'));
			Mod.EventBusSubscriber bus = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
			// The subscriber's Dist list is ignored here, so client-only subscribers register too,
			// unlike Forge, which skips them on a dedicated server.
			if (!List.of("", modId).contains(bus.modid())) continue;
			for (Method method : subscriber.getDeclaredMethods())
				if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()))
					(bus.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).addListener(method.getParameterTypes()[0].asSubclass(Event.class), event -> invoke(method, event));
		}
		// RegisterEvent is posted once for all registries and renderers register on any side,
		// unlike Forge, which posts it per registry and renderers only on clients.
		modBus.post(new RegisterEvent());
		modBus.post(new EntityRenderersEvent.RegisterRenderers());
		return modId;
	}

	private static ClassNode read(Path file) {
		try {
			ClassNode node = new ClassNode();
			new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
			return node;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static void invoke(Method method, Object event) {
		try {
			method.invoke(null, event);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
