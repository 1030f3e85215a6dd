// Stand-in for a Forge registry: ids to values and back.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> {
	private final Map<ResourceLocation, V> values = new LinkedHashMap<>();

	/**
	 * A repeated id overwrites here, while Forge rejects duplicates.
	 */
	void register(ResourceLocation id, V value) { values.put(id, value); }

	public V getValue(ResourceLocation id) { return values.get(id); }

	public ResourceLocation getKey(V value) {
		for (Map.Entry<ResourceLocation, V> entry : values.entrySet()) if (entry.getValue() == value) return entry.getKey();
		return null;
	}

	public Set<ResourceLocation> getKeys() { return values.keySet(); }
}
