// Stand-in for TACZ's ammo settings.
package com.tacz.guns.config.common;

import net.minecraftforge.common.ForgeConfigSpec;

public class AmmoConfig {
	public static final ForgeConfigSpec.BooleanValue IGNITE_ENTITY = new ForgeConfigSpec.Builder().define("ignite_entity", true);
}
