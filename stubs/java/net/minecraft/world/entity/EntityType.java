// Stand-in for the game's entity type: a factory and a size.
package net.minecraft.world.entity;

import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
	public static final EntityType<Player> PLAYER = new EntityType<>(Player::new, 0.6F, 1.8F);
	public static final EntityType<Zombie> ZOMBIE = new EntityType<>(Zombie::new, 0.6F, 1.95F);
	public static final EntityType<EnderMan> ENDERMAN = new EntityType<>(EnderMan::new, 0.6F, 2.9F);
	public static final EntityType<ThrownPotion> POTION = new EntityType<>(ThrownPotion::new, 0.25F, 0.25F);
	public static final EntityType<Arrow> ARROW = new EntityType<>(Arrow::new, 0.5F, 0.5F);
	private final EntityFactory<T> factory;
	public final float width, height;

	private EntityType(EntityFactory<T> factory, float width, float height) {
		this.factory = factory;
		this.width = width;
		this.height = height;
	}

	public T m_20615_(Level level) { return factory.create(this, level); }

	public interface EntityFactory<T extends Entity> {
		T create(EntityType<T> type, Level level);
	}

	/**
	 * Options other than the size are ignored here, while the game's builder stores them.
	 */
	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private float width = 0.6F, height = 1.8F;

		private Builder(EntityFactory<T> factory) { this.factory = factory; }

		public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }

		public Builder<T> m_20699_(float width, float height) {
			this.width = width;
			this.height = height;
			return this;
		}

		public Builder<T> m_20698_() { return this; }

		public Builder<T> m_20716_() { return this; }

		public Builder<T> m_20719_() { return this; }

		public Builder<T> m_20702_(int range) { return this; }

		public Builder<T> m_20720_() { return this; }

		public Builder<T> m_20717_(int interval) { return this; }

		public Builder<T> setTrackingRange(int range) { return this; }

		public Builder<T> setShouldReceiveVelocityUpdates(boolean value) { return this; }

		public EntityType<T> m_20712_(String name) { return new EntityType<>(factory, width, height); }
	}
}
