// Stand-in for TACZ's bullet hole particle.
package com.tacz.guns.particles;

import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleOptions;

public record BulletHoleOption(Direction direction, BlockPos pos, String ammoId, String gunId) implements ParticleOptions {}
