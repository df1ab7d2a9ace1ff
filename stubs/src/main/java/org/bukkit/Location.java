// Stand-in for the Bukkit API: only what the Areas plug-in and the stand-in server call.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {

	private final World world;
	private final double x;
	private double y;
	private final double z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public void setY(double y) {
		this.y = y;
	}

	public Vector toVector() {
		return new Vector(x, y, z);
	}

}
