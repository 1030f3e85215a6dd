// Stand-in for the game's axis-aligned box.
package net.minecraft.world.phys;

import java.util.Optional;

public class AABB {
	public final double minX, minY, minZ, maxX, maxY, maxZ;

	public AABB(double x0, double y0, double z0, double x1, double y1, double z1) {
		minX = Math.min(x0, x1);
		minY = Math.min(y0, y1);
		minZ = Math.min(z0, z1);
		maxX = Math.max(x0, x1);
		maxY = Math.max(y0, y1);
		maxZ = Math.max(z0, z1);
	}

	public static AABB around(Vec3 center, double radius) {
		return new AABB(center.f_82479_ - radius, center.f_82480_ - radius, center.f_82481_ - radius, center.f_82479_ + radius, center.f_82480_ + radius, center.f_82481_ + radius);
	}

	public AABB m_82400_(double by) { return new AABB(minX - by, minY - by, minZ - by, maxX + by, maxY + by, maxZ + by); }

	public AABB m_82369_(Vec3 v) {
		return new AABB(minX + Math.min(0, v.f_82479_), minY + Math.min(0, v.f_82480_), minZ + Math.min(0, v.f_82481_), maxX + Math.max(0, v.f_82479_), maxY + Math.max(0, v.f_82480_), maxZ + Math.max(0, v.f_82481_));
	}

	public boolean intersects(AABB o) { return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ; }

	public boolean m_82390_(Vec3 p) {
		return p.f_82479_ >= minX && p.f_82479_ < maxX && p.f_82480_ >= minY && p.f_82480_ < maxY && p.f_82481_ >= minZ && p.f_82481_ < maxZ;
	}

	public Optional<Vec3> m_82371_(Vec3 from, Vec3 to) {
		double[] entry = entry(from, to);
		return entry == null ? Optional.empty() : Optional.of(from.m_82549_(to.m_82546_(from).m_82490_(entry[0])));
	}

	/** Slab test of the segment: the fraction where it enters through a face and that face's axis, or null. */
	public double[] entry(Vec3 from, Vec3 to) {
		double[] start = {from.f_82479_, from.f_82480_, from.f_82481_}, low = {minX, minY, minZ}, high = {maxX, maxY, maxZ};
		double[] delta = {to.f_82479_ - start[0], to.f_82480_ - start[1], to.f_82481_ - start[2]};
		double near = 0, far = 1;
		int axis = -1;
		for (int i = 0; i < 3; i++) {
			if (delta[i] == 0) {
				if (start[i] < low[i] || start[i] > high[i]) return null;
				continue;
			}
			double a = (low[i] - start[i]) / delta[i], b = (high[i] - start[i]) / delta[i];
			if (Math.min(a, b) > near) {
				near = Math.min(a, b);
				axis = i;
			}
			far = Math.min(far, Math.max(a, b));
		}
		return axis < 0 || near > far ? null : new double[] {near, axis};
	}
}
