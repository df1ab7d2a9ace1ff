// Stand-in for the Bukkit API: only what the Areas plug-in and the stand-in server call.
package org.bukkit.util;

public class Vector {

	private final double x;
	private final double y;
	private final double z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static Vector getMinimum(Vector a, Vector b) {
		return new Vector(Math.min(a.x, b.x), Math.min(a.y, b.y), Math.min(a.z, b.z));
	}

	public static Vector getMaximum(Vector a, Vector b) {
		return new Vector(Math.max(a.x, b.x), Math.max(a.y, b.y), Math.max(a.z, b.z));
	}

	/** Edges count as inside. */
	public boolean isInAABB(Vector min, Vector max) {
		return x >= min.x && x <= max.x && y >= min.y && y <= max.y && z >= min.z && z <= max.z;
	}

	/** "x,y,z", the form in which areas.yml stores positions. */
	@Override
	public String toString() {
		return x + "," + y + "," + z;
	}

}
