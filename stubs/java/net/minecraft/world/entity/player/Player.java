// Stand-in for the game's player: hears the sounds sent to it.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
	public final List<String> heardSounds = new ArrayList<>();

	public Player(EntityType<? extends Player> type, Level level) { super(type, level); }

	@Override
	public float m_20192_() { return 1.62F; }
}
