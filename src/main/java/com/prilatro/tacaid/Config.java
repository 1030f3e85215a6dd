/*
 * Declares three boolean Forge config options, each defaulting to true, on one shared builder that
 * is then built into SPEC. EXPLOSIONS picks between TACZ explosions (false) and level explosions
 * (true) for bullet impacts. ProjectileBulletEntity reads HEADSHOTPLAYERS to decide whether
 * players can take headshots.
 */
package com.prilatro.tacaid;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD,modid = "tacaid")
public class Config {
	private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	public static final ForgeConfigSpec.BooleanValue EXPLOSIONS = BUILDER.comment("Use TACZ's Explosions (incompatible with Valkyrien Skies) or TacAid's explosions?(Compatible with Valkyrien Skies, but has odd player damage calculations) \n FALSE == TACZ, TRUE == TACAID").define("explosion_type",true);
	public static final ForgeConfigSpec.BooleanValue HURTENDERMEN = BUILDER.comment("Should projectiles hurt endermen?").define("hurt_endermen",true);
	public static final ForgeConfigSpec.BooleanValue HEADSHOTPLAYERS = BUILDER.comment("Should players get headshot? Disable if using FirstAid or LSO").define("headshots",true);

	/**
	 * This must stay below every define call: static initialisers run in textual order, so values
	 * defined after build would not be in SPEC.
	 */
	static final ForgeConfigSpec SPEC = BUILDER.build();

}
