// Stand-in for the game's world.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;

public class Level {
	public final boolean f_46443_;
	private final List<Entity> entities = new ArrayList<>();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	public final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	public final List<Particle> particles = new ArrayList<>();

	public record Particle(ParticleOptions type, double x, double y, double z) {}

	public Level(boolean clientSide) { f_46443_ = clientSide; }

	public boolean m_5776_() { return f_46443_; }

	public boolean m_7967_(Entity entity) { return entities.add(entity); }

	public void tick() {
		for (Entity entity : List.copyOf(entities)) if (!entity.m_213877_()) entity.m_8119_();
		entities.removeIf(Entity::m_213877_);
	}

	public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) {
		return entities.stream().filter(e -> e != except && !e.m_213877_() && e.m_20191_().intersects(box) && filter.test(e)).toList();
	}

	public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6249_(null, box, type::isInstance).stream().map(type::cast).toList(); }

	public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.m_49966_()); }

	public void m_46597_(BlockPos pos, BlockState state) { blocks.put(pos, state); }

	public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

	/** Breaks the block without a drop. */
	public boolean m_46953_(BlockPos pos, boolean drop, Entity breaker) { return blocks.remove(pos) != null; }

	public BlockHitResult m_45547_(ClipContext clip) {
		BlockHitResult nearest = new BlockHitResult(true, clip.to, null, BlockPos.of(clip.to));
		double best = 2;
		Vec3 delta = clip.to.m_82546_(clip.from);
		double[] along = {delta.f_82479_, delta.f_82480_, delta.f_82481_};
		for (Map.Entry<BlockPos, BlockState> block : blocks.entrySet()) {
			BlockPos pos = block.getKey();
			// Every stored block except water counts as a full cube here, while the game uses each
			// block's collision shape.
			double[] entry = new AABB(pos.x(), pos.y(), pos.z(), pos.x() + 1, pos.y() + 1, pos.z() + 1).entry(clip.from, clip.to);
			if (entry == null || entry[0] >= best || block.getValue().m_60713_(Blocks.WATER)) continue;
			int axis = (int) entry[1];
			best = entry[0];
			Direction face = Direction.values()[new int[] {4, 0, 2}[axis] + (along[axis] > 0 ? 0 : 1)];
			nearest = new BlockHitResult(false, clip.from.m_82549_(delta.m_82490_(best)), face, pos);
		}
		return nearest;
	}

	public void m_7106_(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) { particles.add(new Particle(type, x, y, z)); }

	/** Entities within twice the radius are hurt, more the bigger the radius and less with distance. */
	public void m_254951_(Entity source, DamageSource damage, Object calculator, Vec3 at, float radius, boolean fire, ExplosionInteraction interaction) {
		double reach = radius * 2;
		for (Entity entity : m_6249_(source, AABB.around(at, reach), e -> true)) {
			// There is no cover check here, while the game scales the impact by how much of the
			// entity the blast can see.
			double impact = 1 - Math.sqrt(entity.m_20182_().m_82557_(at)) / reach;
			if (impact > 0) entity.m_6469_(damage, (float) ((impact * impact + impact) / 2 * 7 * reach + 1));
		}
		if (interaction != ExplosionInteraction.NONE) breakBlocks(at, radius);
	}

	/**
	 * This removes every block whose center lies within the radius, while the game casts rays that
	 * are weakened by block resistance.
	 */
	public void breakBlocks(Vec3 at, double radius) { blocks.keySet().removeIf(pos -> pos.center().m_82557_(at) <= radius * radius); }

	public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT }
}
