// Stand-in for Forge's config spec: boolean values by key.
package net.minecraftforge.common;

import java.util.*;

public class ForgeConfigSpec {
	public final List<BooleanValue> values;

	private ForgeConfigSpec(List<BooleanValue> values) { this.values = values; }

	public static class Builder {
		private final List<BooleanValue> values = new ArrayList<>();

		/**
		 * The comment text is ignored here, unlike Forge, which attaches it to the next defined
		 * value.
		 */
		public Builder comment(String comment) { return this; }

		public BooleanValue define(String key, boolean defaultValue) {
			BooleanValue value = new BooleanValue(key, defaultValue);
			values.add(value);
			return value;
		}

		public ForgeConfigSpec build() { return new ForgeConfigSpec(List.copyOf(values)); }
	}

	public static class BooleanValue {
		public final String key;
		private boolean value;

		BooleanValue(String key, boolean value) {
			this.key = key;
			this.value = value;
		}

		public Boolean get() { return value; }

		public void set(Boolean value) { this.value = value; }
	}
}
