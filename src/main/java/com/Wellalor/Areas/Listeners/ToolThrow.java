package com.Wellalor.Areas.Listeners;

import com.Wellalor.Areas.Utils.General;
import com.Wellalor.Areas.Utils.Tool;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

/**
 * Removes the area tool from the world when a player drops it, so it cannot lie on the ground or
 * be picked up.
 */
public class ToolThrow implements Listener {
	
	@EventHandler
	public void onThrow(PlayerDropItemEvent e) {
		// Matching compares the material and the meta of a freshly built tool, so the name, lore
		// and material must all be identical, whatever the wear.
		if (e.getItemDrop().getItemStack().getType() != Material.GOLD_AXE
				|| !e.getItemDrop().getItemStack().getItemMeta().equals(Tool.createTool().getItemMeta())) {
			return;
		}
		e.getItemDrop().getItemStack().getItemMeta().setDisplayName("Golden Axe");
		e.getItemDrop().remove();
		e.getPlayer().sendMessage(General.prefix + General.present("&dYou have relinquished your axe!"));
	}

}
