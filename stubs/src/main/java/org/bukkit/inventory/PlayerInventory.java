// Stand-in for the Bukkit API: only what the Areas plug-in and the stand-in server call.
package org.bukkit.inventory;

import java.util.ArrayList;

import org.bukkit.Material;

/** The stacks a player carries besides the one in hand; air is not kept. */
public class PlayerInventory extends ArrayList<ItemStack> {

	public void addItem(ItemStack item) {
		if (item.getType() != Material.AIR) {
			add(item);
		}
	}

}
