// Stand-in for the Bukkit API: only what the Areas plug-in and the stand-in server call.
package org.bukkit.entity;

import java.util.Collection;
import java.util.function.Consumer;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity implements CommandSender {

	private final String name;
	private final Collection<String> permissions;
	private final Consumer<String> chat;
	private final PlayerInventory inventory = new PlayerInventory();
	private ItemStack itemInHand = new ItemStack(Material.AIR);
	private double health = 20;
	private float exhaustion;

	/** Messages sent to the player go to chat. */
	public Player(String name, Location location, Collection<String> permissions, Consumer<String> chat) {
		super(location);
		this.name = name;
		this.permissions = permissions;
		this.chat = chat;
	}

	public String getName() {
		return name;
	}

	@Override
	public boolean hasPermission(String node) {
		// Only the nodes given at join match, and only exactly; Bukkit also grants by op status
		// and defaults.
		return permissions.contains(node);
	}

	@Override
	public void sendMessage(String message) {
		chat.accept(message);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setItemInHand(ItemStack item) {
		itemInHand = item;
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		// No range check here; Bukkit rejects health below zero or above the maximum.
		this.health = health;
	}

	public float getExhaustion() {
		return exhaustion;
	}

	public void setExhaustion(float exhaustion) {
		this.exhaustion = exhaustion;
	}

}
