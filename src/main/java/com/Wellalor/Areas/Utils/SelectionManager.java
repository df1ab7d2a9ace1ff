/*
 * Stores each player's two selected corners in a static map keyed by player. The update methods
 * either create an entry holding only the given corner or replace that corner in the existing
 * entry. getPos returns a new list of pos1 then pos2 only when both are set, and null otherwise.
 */
package com.Wellalor.Areas.Utils;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class SelectionManager {

	public static HashMap<Player, Selection> selections = new HashMap<Player, Selection>();
	
	public static void updatePos1(Player p, Location loc) {
		if (!selections.containsKey(p)) {
			selections.put(p, new Selection(loc, null));
		} else {
			selections.get(p).setPos1(loc);
		}
	}
	
	public static void updatePos2(Player p, Location loc) {
		if (!selections.containsKey(p)) {
			selections.put(p, new Selection(null, loc));
		} else {
			selections.get(p).setPos2(loc);
		}
	}
	
	public static ArrayList<Location> getPos(Player p) {
		ArrayList<Location> locs = new ArrayList<Location>();
		if (selections.get(p) == null || selections.get(p).getPos1() == null || selections.get(p).getPos2() == null) {
			return null;
		} else {
			locs.add(selections.get(p).getPos1());
			locs.add(selections.get(p).getPos2());
			return locs;
		}
	}
	
}
