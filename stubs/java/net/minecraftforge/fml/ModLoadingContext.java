// Stand-in for Forge's loading context.
package net.minecraftforge.fml;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
	private static final ModLoadingContext INSTANCE = new ModLoadingContext();
	String modId;
	public final Map<String, ForgeConfigSpec> configs = new LinkedHashMap<>();

	public static ModLoadingContext get() { return INSTANCE; }

	public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
		String file = modId + "-" + type.name().toLowerCase() + ".toml";
		configs.put(file, spec);
		Path path = Path.of("config", file);
		// A missing file keeps the defaults and is not created, unlike Forge, which writes one.
		if (!Files.exists(path)) return;
		try {
			for (String line : Files.readAllLines(path)) {
				String[] pair = line.split("#")[0].split("=", 2);
				for (ForgeConfigSpec.BooleanValue value : spec.values)
					if (pair.length == 2 && value.key.equals(pair[0].trim())) value.set(Boolean.parseBoolean(pair[1].trim()));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
