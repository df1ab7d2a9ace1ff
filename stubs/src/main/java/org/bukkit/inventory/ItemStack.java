// Stand-in for the Bukkit API: only what the Areas plug-in and the stand-in server call.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/** Two stacks are equal when their material, durability and meta are; the amount is always one here. */
public class ItemStack {

	private final Material type;
	private short durability;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	public ItemMeta getItemMeta() {
		return meta.clone();
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta.clone();
		return true;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ItemStack && type == ((ItemStack) o).type && durability == ((ItemStack) o).durability
				&& meta.equals(((ItemStack) o).meta);
	}

	@Override
	public int hashCode() {
		return type.hashCode() * 31 + meta.hashCode();
	}

	@Override
	public String toString() {
		return type + (durability == 0 ? "" : " worn " + durability) + meta;
	}

}
