package com.Wellalor.Areas.Utils;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Gives out the area tool and turns its block clicks into selection corners.
 */
public class Tool implements CommandExecutor, Listener {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(General.notPlayer);
			return true;
		}
		Player p = (Player) sender;
		// The literal "*" permission counts as an alternative to areas.tool.
		if (!p.hasPermission("areas.tool") && !p.hasPermission("*")) {
			p.sendMessage(General.noPerms);
			return true;
		}
		// The held item is replaced first and then put back into the inventory, or dropped at the
		// player's feet when the inventory is full, so the tool always ends up in the hand.
		ItemStack old = p.getItemInHand();
		p.setItemInHand(createTool());
		for (ItemStack left : p.getInventory().addItem(old).values()) {
			p.getWorld().dropItem(p.getLocation(), left);
		}
		p.sendMessage(General.present("&eArea Tool dispensed!"));
		return true;
	}
	
	/**
	 * Builds a new stack on every call. The tool is recognised by its material and by equality
	 * with this stack's meta, whatever its wear, so changing its name or lore also changes which
	 * existing items count as the tool.
	 */
	public static ItemStack createTool() {
		ItemStack i = new ItemStack(Material.GOLD_AXE);
		ItemMeta iMeta = i.getItemMeta();
		iMeta.setDisplayName(General.present("&dArea Tool"));
		iMeta.setLore(Arrays.asList(General.present("&5Mark II")));
		i.setItemMeta(iMeta);
		return i;
	}
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		ItemStack i = e.getItem();
		if (i == null || i.getType() != Material.GOLD_AXE || !i.getItemMeta().equals(Tool.createTool().getItemMeta())) {
			return;
		}
		Player p = e.getPlayer();
		if (!p.hasPermission("areas.tool") && !p.hasPermission("*")) {
			p.sendMessage(General.noPerms);
			return;
		}
		// Cancelling the event stops the axe from breaking or using the clicked block. Left click
		// sets corner one and right click sets corner two. Air clicks are ignored.
		if (e.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
			e.setCancelled(true);
			SelectionManager.updatePos1(p, e.getClickedBlock().getLocation());
			p.sendMessage(General.prefix + General.present("&dUpdated position one!"));
		} else if (e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
			e.setCancelled(true);
			SelectionManager.updatePos2(p, e.getClickedBlock().getLocation());
			p.sendMessage(General.prefix + General.present("&dUpdated position two!"));
		}
	}
	
}
