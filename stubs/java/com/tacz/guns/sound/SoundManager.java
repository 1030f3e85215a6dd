// Stand-in for TACZ's sound messages.
package com.tacz.guns.sound;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public class SoundManager {
	public static final String HEAD_HIT_SOUND = "head_hit";

	/**
	 * Logs to players in range instead of sending network messages.
	 */
	public static void sendSoundToNearby(LivingEntity source, int distance, ResourceLocation gunId, String sound, float volume, float pitch) {
		for (Player player : source.m_9236_().m_45976_(Player.class, AABB.around(source.m_20182_(), distance)))
			if (player.m_20182_().m_82557_(source.m_20182_()) <= distance * distance) player.heardSounds.add(gunId + " " + sound);
	}
}
