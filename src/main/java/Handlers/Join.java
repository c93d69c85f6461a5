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
		ItemStack gapple = new ItemStack(Material.QUARTZ);
		ItemMeta gap = gapple.getItemMeta();
		gap.setDisplayName("§5Disco §3Armor");
		gapple.setItemMeta(gap);
		
		// Slot 8 is the last hotbar slot; the quartz item replaces whatever is there.
		e.getPlayer().getInventory().setItem(8, gapple);
	}
	
	@EventHandler
	public void onRespawn(PlayerRespawnEvent e) {
		ItemStack gapple = new ItemStack(Material.QUARTZ);
		ItemMeta gap = gapple.getItemMeta();
		gap.setDisplayName("§5Disco §3Armor");
		gapple.setItemMeta(gap);
		
		// Given again on respawn, so the item returns to slot 8 each time.
		e.getPlayer().getInventory().setItem(8, gapple);
	}
	
}
