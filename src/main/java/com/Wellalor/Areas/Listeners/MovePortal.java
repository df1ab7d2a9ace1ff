/*
 * Teleports a player who walks into a configured box. On every move the handler collects each
 * area's non-empty portal positions string from the area config. It turns the first two parts of
 * each string into box corners and tests the player's feet position against them. The first box
 * that holds the player sends them to the third part's coordinates in their current world, and no
 * further boxes are checked.
 */
package com.Wellalor.Areas.Listeners;

import com.Wellalor.Areas.Config.AreaConfig;

import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.util.Vector;

public class MovePortal implements Listener {

	AreaConfig areaConf = new AreaConfig();
	
	@EventHandler
	public void onWalk(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		Vector playerCoords = p.getLocation().toVector();
		ArrayList<String> locs = new ArrayList<String>();
		if (areaConf.getAreas() == null) {
			return;
		}
		for (String s : areaConf.getAreas().getKeys(false)) {
			if (areaConf.getAreas().getString(s + ".portal" + ".positions") != null && !areaConf.getAreas().getString(s + ".portal" + ".positions").equals("")) {
				locs.add(areaConf.getAreas().getString(s + ".portal" + ".positions"));
			}
		}
		// Each entry is "corner1:corner2:destination", every part being "x,y,z"
		for (String ss : locs) {
			String coordsOne = ss.split(":")[0];
			String coordsTwo = ss.split(":")[1];
			String coordsThree = ss.split(":")[2];
			Vector coordsVecOne = new Vector(Double.parseDouble(coordsOne.split(",")[0]), Double.parseDouble(coordsOne.split(",")[1]), Double.parseDouble(coordsOne.split(",")[2]));
			Vector coordsVecTwo = new Vector(Double.parseDouble(coordsTwo.split(",")[0]), Double.parseDouble(coordsTwo.split(",")[1]), Double.parseDouble(coordsTwo.split(",")[2]));
			// Taking the per-axis minimum and maximum lets the corners be stored in any order:
			// corners 5,64,-3 and 1,70,2 give the box 1,64,-3 to 5,70,2.
			Vector finalCoordOne = Vector.getMinimum(coordsVecOne, coordsVecTwo);
			Vector finalCoordTwo = Vector.getMaximum(coordsVecOne, coordsVecTwo);
			if (playerCoords.isInAABB(finalCoordOne, finalCoordTwo)) {
				Location locPort = new Location(p.getWorld(), Double.parseDouble(coordsThree.split(",")[0]), Double.parseDouble(coordsThree.split(",")[1]), Double.parseDouble(coordsThree.split(",")[2]));
				p.teleport(locPort);
				return;
			}
		}
	}

}
