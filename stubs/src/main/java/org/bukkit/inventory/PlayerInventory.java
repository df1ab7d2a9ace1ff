// Stand-in for the Bukkit API: only what the Areas plug-in and the stand-in server call.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Material;

/** The stacks a player carries besides the one in hand, 35 at most as none merge here; air is not kept. */
public class PlayerInventory extends ArrayList<ItemStack> {

	/** What does not fit is handed back under key 0. */
	public HashMap<Integer, ItemStack> addItem(ItemStack item) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		if (item.getType() != Material.AIR && size() == 35) {
			left.put(0, item);
		} else if (item.getType() != Material.AIR) {
			add(item);
		}
		return left;
	}

}
