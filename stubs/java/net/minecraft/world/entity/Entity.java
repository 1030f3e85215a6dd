// Stand-in for the game's entity.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.*;

public class Entity {
	private static int lastId;
	private final int id = ++lastId;
	private final EntityType<?> type;
	private final Level level;
	private Vec3 position = Vec3.ZERO, motion = Vec3.ZERO;
	private float yRot, xRot;
	private boolean removed;
	public float f_19859_, f_19860_;
	public int f_19802_, fireTicks;
	public boolean noGravity, insidePortal;
	public final RandomSource f_19796_ = RandomSource.m_216327_();

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
	}

	public EntityType<?> m_6095_() { return type; }

	public Level m_9236_() { return level; }

	public int m_19879_() { return id; }

	public void m_8119_() {
		f_19859_ = yRot;
		f_19860_ = xRot;
	}

	public boolean m_6469_(DamageSource source, float amount) { return false; }

	/**
	 * This is always false here, while the game can say true for invulnerable or removed entities.
	 */
	public boolean m_6673_(DamageSource source) { return false; }

	public DamageSources m_269291_() { return new DamageSources(); }

	public Vec3 m_20182_() { return position; }

	public double m_20185_() { return position.f_82479_; }

	public double m_20186_() { return position.f_82480_; }

	public double m_20189_() { return position.f_82481_; }

	public float m_20192_() { return type.height * 0.85F; }

	public double m_20188_() { return m_20186_() + m_20192_(); }

	public Vec3 m_146892_() { return new Vec3(m_20185_(), m_20188_(), m_20189_()); }

	public void m_146884_(Vec3 position) { this.position = position; }

	public void m_6034_(double x, double y, double z) { m_146884_(new Vec3(x, y, z)); }

	public Vec3 m_20184_() { return motion; }

	public void m_20256_(Vec3 motion) { this.motion = motion; }

	public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); }

	public AABB m_20191_() {
		double half = type.width / 2;
		return new AABB(m_20185_() - half, m_20186_(), m_20189_() - half, m_20185_() + half, m_20186_() + type.height, m_20189_() + half);
	}

	public float m_6143_() { return 0; }

	public void m_146870_() { removed = true; }

	public boolean m_213877_() { return removed; }

	/**
	 * This checks only the block at the position, while the game tracks fluid contact each tick.
	 */
	public boolean m_20069_() { return level.m_8055_(BlockPos.of(position)).m_60713_(Blocks.WATER); }

	public boolean m_20068_() { return noGravity; }

	/**
	 * This overwrites a longer burn, while the game keeps the larger timer.
	 */
	public void m_20254_(int seconds) { fireTicks = seconds * 20; }

	public float m_146908_() { return yRot; }

	public float m_146909_() { return xRot; }

	public void m_146922_(float yRot) { this.yRot = yRot; }

	public void m_146926_(float xRot) { this.xRot = xRot; }

	/**
	 * This ignores the partial tick, while the game blends in the previous rotation.
	 */
	public Vec3 m_20252_(float partialTick) {
		double pitch = Math.toRadians(xRot), yaw = Math.toRadians(yRot);
		return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	public void m_20221_(BlockPos portal) { insidePortal = true; }

	/** No block of this world acts on an entity inside it. */
	public void m_20101_() {}

	public Entity m_20201_() { return this; }

	public boolean canRiderInteract() { return false; }
}
