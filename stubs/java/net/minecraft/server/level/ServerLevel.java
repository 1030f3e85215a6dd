// Stand-in for the game's server world: keeps the particles it sent.
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
	public ServerLevel() { super(false); }

	public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		particles.add(new Particle(type, x, y, z));
		return count;
	}
}
