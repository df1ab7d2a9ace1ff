/*
 * Enforces protected boxes read from each area's safezone positions string, stored as two "x,y,z"
 * corners joined by ':'. On each event, every handler rebuilds the list of non-empty strings from
 * the area config, orders the corners per axis with min and max, and tests one location against
 * each box. Inside a box, players without the areas.safezone permission get full health and zero
 * exhaustion on every move, damage to any player is cancelled, block breaks by players without
 * that permission are cancelled, and creature spawns are cancelled. A null area section makes each
 * handler do nothing.
 */
package com.Wellalor.Areas.Listeners;

import com.Wellalor.Areas.Config.AreaConfig;
import com.Wellalor.Areas.Utils.General;

import java.util.ArrayList;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.util.Vector;

public class SafeZone implements Listener {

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
			if (areaConf.getAreas().getString(s + ".safezone" + ".positions") != null && !areaConf.getAreas().getString(s + ".safezone" + ".positions").equals("")) {
				locs.add(areaConf.getAreas().getString(s + ".safezone" + ".positions"));
			}
		}
		// A string with fewer than two ':' parts, or a corner with fewer than three numbers,
		// throws out of the handler instead of being skipped.
		for (String ss : locs) {
			String coordsOne = ss.split(":")[0];
			String coordsTwo = ss.split(":")[1];
			Vector coordsVecOne = new Vector(Double.parseDouble(coordsOne.split(",")[0]), Double.parseDouble(coordsOne.split(",")[1]), Double.parseDouble(coordsOne.split(",")[2]));
			Vector coordsVecTwo = new Vector(Double.parseDouble(coordsTwo.split(",")[0]), Double.parseDouble(coordsTwo.split(",")[1]), Double.parseDouble(coordsTwo.split(",")[2]));
			Vector finalCoordOne = Vector.getMinimum(coordsVecOne, coordsVecTwo);
			Vector finalCoordTwo = Vector.getMaximum(coordsVecOne, coordsVecTwo);
			// Containment is inclusive and uses the player's exact position: with a box from x=1
			// to x=5, a player at x=5.0 is inside, but one at x=5.4, still standing on block 5, is
			// outside.
			if (playerCoords.isInAABB(finalCoordOne, finalCoordTwo)) {
				// Holders of areas.safezone are not healed; for everyone else the first box that
				// contains them heals once and ends the loop.
				if (p.hasPermission("areas.safezone")) {
					return;
				}
				// 20 is the default maximum health, ten hearts; setting exhaustion to 0 clears the
				// food loss built up so far.
				p.setHealth(20);
				p.setExhaustion(0F);
				return;
			} else {
				// For a permission holder the loop ends at the first box whatever the outcome;
				// players without it go on checking the remaining boxes.
				if (p.hasPermission("areas.safezone")) {
					return;
				}
			}
		}
	}
	
	/**
	 * Only players are protected; damage to other entities inside a box goes ahead.
	 */
	@EventHandler
	public void onHit(EntityDamageEvent e) {
		if (!(e.getEntity() instanceof Player)) {
			return;
		}
		Player p = (Player) e.getEntity();
		Vector playerCoords = p.getLocation().toVector();
		ArrayList<String> locs = new ArrayList<String>();
		if (areaConf.getAreas() == null) {
			return;
		}
		for (String s : areaConf.getAreas().getKeys(false)) {
			if (areaConf.getAreas().getString(s + ".safezone" + ".positions") != null && !areaConf.getAreas().getString(s + ".safezone" + ".positions").equals("")) {
				locs.add(areaConf.getAreas().getString(s + ".safezone" + ".positions"));
			}
		}
		for (String ss : locs) {
			String coordsOne = ss.split(":")[0];
			String coordsTwo = ss.split(":")[1];
			Vector coordsVecOne = new Vector(Double.parseDouble(coordsOne.split(",")[0]), Double.parseDouble(coordsOne.split(",")[1]), Double.parseDouble(coordsOne.split(",")[2]));
			Vector coordsVecTwo = new Vector(Double.parseDouble(coordsTwo.split(",")[0]), Double.parseDouble(coordsTwo.split(",")[1]), Double.parseDouble(coordsTwo.split(",")[2]));
			Vector finalCoordOne = Vector.getMinimum(coordsVecOne, coordsVecTwo);
			Vector finalCoordTwo = Vector.getMaximum(coordsVecOne, coordsVecTwo);
			if (playerCoords.isInAABB(finalCoordOne, finalCoordTwo)) {
				e.setCancelled(true);
			}
		}
	}
	
	@EventHandler
	public void onBlock(BlockBreakEvent e) {
		// A block location has whole-number coordinates, so a block at x=5 lies inside a box whose
		// maximum x is 5, and the box edges act as whole blocks here.
		Vector locBlock = e.getBlock().getLocation().toVector();
		ArrayList<String> locs = new ArrayList<String>();
		if (areaConf.getAreas() == null) {
			return;
		}
		for (String s : areaConf.getAreas().getKeys(false)) {
			if (areaConf.getAreas().getString(s + ".safezone" + ".positions") != null && !areaConf.getAreas().getString(s + ".safezone" + ".positions").equals("")) {
				locs.add(areaConf.getAreas().getString(s + ".safezone" + ".positions"));
			}
		}
		for (String ss : locs) {
			String coordsOne = ss.split(":")[0];
			String coordsTwo = ss.split(":")[1];
			Vector coordsVecOne = new Vector(Double.parseDouble(coordsOne.split(",")[0]), Double.parseDouble(coordsOne.split(",")[1]), Double.parseDouble(coordsOne.split(",")[2]));
			Vector coordsVecTwo = new Vector(Double.parseDouble(coordsTwo.split(",")[0]), Double.parseDouble(coordsTwo.split(",")[1]), Double.parseDouble(coordsTwo.split(",")[2]));
			Vector finalCoordOne = Vector.getMinimum(coordsVecOne, coordsVecTwo);
			Vector finalCoordTwo = Vector.getMaximum(coordsVecOne, coordsVecTwo);
			if (locBlock.isInAABB(finalCoordOne, finalCoordTwo)) {
				Player p = e.getPlayer();
				// Holders of areas.safezone may break blocks anywhere; others get one message and
				// a cancel from the first box that contains the block.
				if (!p.hasPermission("areas.safezone")) {
					p.sendMessage(General.prefix + General.present("&cYou do not have permission to modify this area!"));
					e.setCancelled(true);
					return;
				}
			}
		}
	}
	
	/**
	 * Cancels every creature spawn inside a box, whatever the spawn reason, testing the entity's
	 * spawn location.
	 */
	@EventHandler
	public void onMobSpawn(CreatureSpawnEvent e) {
		Vector locMonster = e.getEntity().getLocation().toVector();
		ArrayList<String> locs = new ArrayList<String>();
		if (areaConf.getAreas() == null) {
			return;
		}
		for (String s : areaConf.getAreas().getKeys(false)) {
			if (areaConf.getAreas().getString(s + ".safezone" + ".positions") != null && !areaConf.getAreas().getString(s + ".safezone" + ".positions").equals("")) {
				locs.add(areaConf.getAreas().getString(s + ".safezone" + ".positions"));
			}
		}
		for (String ss : locs) {
			String coordsOne = ss.split(":")[0];
			String coordsTwo = ss.split(":")[1];
			Vector coordsVecOne = new Vector(Double.parseDouble(coordsOne.split(",")[0]), Double.parseDouble(coordsOne.split(",")[1]), Double.parseDouble(coordsOne.split(",")[2]));
			Vector coordsVecTwo = new Vector(Double.parseDouble(coordsTwo.split(",")[0]), Double.parseDouble(coordsTwo.split(",")[1]), Double.parseDouble(coordsTwo.split(",")[2]));
			Vector finalCoordOne = Vector.getMinimum(coordsVecOne, coordsVecTwo);
			Vector finalCoordTwo = Vector.getMaximum(coordsVecOne, coordsVecTwo);
			if (locMonster.isInAABB(finalCoordOne, finalCoordTwo)) {
				e.setCancelled(true);
			}
		}
	}

}
