/*
 * Puts a quartz item named "Disco Armor" into hotbar slot 8 when a player joins and again when
 * they respawn. Both handlers build the same item independently.
 */
package Handlers;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Join implements Listener {

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		ItemStack item = new ItemStack(Material.QUARTZ);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName("§5Disco §3Armor");
		item.setItemMeta(meta);
		
		// setItem replaces whatever slot 8 already held.
		e.getPlayer().getInventory().setItem(8, item);
	}
	
	@EventHandler
	public void onRespawn(PlayerRespawnEvent e) {
		ItemStack item = new ItemStack(Material.QUARTZ);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName("§5Disco §3Armor");
		item.setItemMeta(meta);
		
		// The item is set again here, so slot 8 holds it after every death as well as after
		// joining.
		e.getPlayer().getInventory().setItem(8, item);
	}
	
}
