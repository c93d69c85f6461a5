// Stand-in for the Bukkit API: a player; what it is sent prints on the console as [NAME] text.
package org.bukkit.entity;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {

	private final String name;
	private final Set<String> permissions = new HashSet<>();
	private final PlayerInventory inventory = new PlayerInventory();
	private Inventory open;

	public Player(String name, Collection<String> permissions) {
		this.name = name;
		for(String node : permissions) {
			this.permissions.add(node.toLowerCase());
		}
	}

	@Override
	public void sendMessage(String message) {
		Bukkit.getConsoleSender().sendMessage("[" + name + "] " + message);
	}

	public boolean hasPermission(String node) {
		return permissions.contains(node.toLowerCase());
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public Location getLocation() {
		return new Location();
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		sendMessage("sound " + sound);
	}

	public boolean performCommand(String command) {
		return Bukkit.getServer().dispatchCommand(this, command);
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
	}

	// The open inventory or null: the stand-in has no inventory views
	public Inventory getOpenInventory() {
		return open;
	}
}
