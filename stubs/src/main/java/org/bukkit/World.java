// Stand-in for the Bukkit API: only what the Areas plug-in and the stand-in server call.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {

	private final String name;
	private final List<Item> items = new ArrayList<Item>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Item dropItem(Location location, ItemStack item) {
		Item drop = new Item(location, item);
		items.add(drop);
		return drop;
	}

	/** What lies on the ground: the dropped stacks not yet removed. */
	public List<ItemStack> getItems() {
		List<ItemStack> stacks = new ArrayList<ItemStack>();
		for (Item item : items) {
			if (item.isValid()) {
				stacks.add(item.getItemStack());
			}
		}
		return stacks;
	}

}
