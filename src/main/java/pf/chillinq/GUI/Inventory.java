package pf.chillinq.GUI;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import pf.chillinq.PremiumFeatures;

/**
 * Menu opened by right-clicking the "Disco Armor" quartz item that Handlers.Join puts in hotbar
 * slot 8. A click on a piece runs /discoarmor add or remove for it as the player.
 */
public class Inventory implements Listener {

	/*
	 * Title of the menu, also the display name of the quartz item
	 */
	public static final String title = "§5Disco §3Armor";

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		ItemStack item = e.getItem();
		
		if(e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK) {
			return;
		}
		if(item == null || item.getType() != Material.QUARTZ || !title.equals(item.getItemMeta().getDisplayName())) {
			return;
		}
		e.setCancelled(true);
		
		Player p = e.getPlayer();
		
		if(!p.hasPermission("Vornak.discoarmor.openGUI")) {
			p.sendMessage(PremiumFeatures.prefix + "§cYou do not have permission to view Commands/OpenGUI");
			return;
		}
		
		org.bukkit.inventory.Inventory menu = Bukkit.createInventory(null, 9, title);
		menu.setItem(0, getPiece(Material.LEATHER_HELMET, "§5Disco §aHelmet"));
		menu.setItem(1, getPiece(Material.LEATHER_CHESTPLATE, "§5Disco §aChestplate"));
		menu.setItem(2, getPiece(Material.LEATHER_LEGGINGS, "§5Disco §aLeggings"));
		menu.setItem(3, getPiece(Material.LEATHER_BOOTS, "§5Disco §aBoots"));
		p.openInventory(menu);
	}
	
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		if(!title.equals(e.getInventory().getTitle())) {
			return;
		}
		// Nothing can be taken out of the menu.
		e.setCancelled(true);
		
		Player p = (Player) e.getWhoClicked();
		ItemStack item = e.getCurrentItem();
		ItemStack worn;
		String piece;
		
		if(item == null) {
			return;
		}
		switch(item.getType()) {
		case LEATHER_HELMET:
			worn = p.getInventory().getHelmet();
			piece = "Helmet";
			break;
		case LEATHER_CHESTPLATE:
			worn = p.getInventory().getChestplate();
			piece = "Chestplate";
			break;
		case LEATHER_LEGGINGS:
			worn = p.getInventory().getLeggings();
			piece = "Leggings";
			break;
		case LEATHER_BOOTS:
			worn = p.getInventory().getBoots();
			piece = "Boots";
			break;
		default:
			return;
		}
		
		// Takes the piece off when that armour slot holds a leather piece of its type, else puts it on.
		if(worn != null && worn.getType() == item.getType()) {
			p.performCommand("discoarmor remove" + piece);
		} else {
			p.performCommand("discoarmor add" + piece);
		}
	}
	
	private ItemStack getPiece(Material m, String name) {
		ItemStack i = new ItemStack(m);
		ItemMeta meta = i.getItemMeta();
		meta.setDisplayName(name);
		i.setItemMeta(meta);
		return i;
	}
	
}
