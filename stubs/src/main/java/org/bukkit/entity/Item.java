// Stand-in for the Bukkit API: only what the Areas plug-in and the stand-in server call.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

/** An item lying in the world. */
public class Item extends Entity {

	private final ItemStack itemStack;
	private boolean removed;

	public Item(Location location, ItemStack itemStack) {
		super(location);
		this.itemStack = itemStack;
	}

	public ItemStack getItemStack() {
		return itemStack;
	}

	public void remove() {
		removed = true;
	}

	public boolean isValid() {
		return !removed;
	}

}
