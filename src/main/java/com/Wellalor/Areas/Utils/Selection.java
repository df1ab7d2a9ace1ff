package com.Wellalor.Areas.Utils;

import org.bukkit.Location;

/**
 * A player's two selection corners. Either may be null until it is set; the Locations are kept as
 * given, not copied, so changing one changes the selection.
 */
public class Selection {

	private Location pos1;
	private Location pos2;

	/**
	 * Neither corner is checked or ordered here; pos1 need not be the lower one.
	 */
	public Selection(Location pos1, Location pos2) {
		this.pos1 = pos1;
		this.pos2 = pos2;
	}

	public Location getPos1() {
		return pos1;
	}

	public Location getPos2() {
		return pos2;
	}

	public void setPos1(Location pos1) {
		this.pos1 = pos1;
	}

	public void setPos2(Location pos2) {
		this.pos2 = pos2;
	}

}
