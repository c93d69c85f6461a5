/*
 * Handles /DiscoArmor for players. After the sender and openGUI permission checks it prints the
 * help menu on every call. With exactly one argument, it matches that argument case-insensitively
 * against eight subcommands. An add subcommand puts a newly named leather piece into an empty
 * armour slot, and the plugin's repeating task then recolours it. A remove subcommand deletes the
 * worn piece only when its display name equals the name add gave it, as checked by disco. Each
 * subcommand also needs its piece's permission, and add and remove for the same piece share one
 * node.
 */
package pf.chillinq.commands;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Executor for /DiscoArmor. A refusal returns false, so Bukkit also shows the command's usage
 * text from plugin.yml after it.
 */
public class discoarmor implements CommandExecutor {

	// Never filled: the checks below look at the worn armour instead
	public ArrayList<Player> helmet = new ArrayList<>();
	public ArrayList<Player> chest = new ArrayList<>();
	public ArrayList<Player> legg = new ArrayList<>();
	public ArrayList<Player> boots = new ArrayList<>();
	
	/**
	 * Returns false for a non-player sender, a missing openGUI permission, an occupied slot on
	 * add, or a missing disco piece on remove. It returns true in every other case, including
	 * unknown subcommands and a missing piece permission.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// The early return for console senders is what makes the cast to Player below unable to
		// fail.
		if(!(sender instanceof Player)) {
			return false;
		}
		
		Player p = (Player) sender;
		
		if(sender instanceof Player) {
			
			// getName is the command's registered name rather than the typed label, so aliases
			// pass this check too.
			if(cmd.getName().equalsIgnoreCase("DiscoArmor")) {

				// This permission gates everything below, including the help text.
				if(!p.hasPermission("Vornak.discoarmor.openGUI")) {
					
					p.sendMessage("§8▎ §5Disco§bArmor §8▏ §cYou do not have permission to view Commands/OpenGUI");
					return false;
					
				}
				
				// Command Help Menu
				p.sendMessage("\u00a78\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac \u00a75Disco \u00a73Armor \u00a78\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac");
				p.sendMessage("");
				p.sendMessage("§8► §9/discoarmor addHelmet §8• §3To add disco helmet");
				p.sendMessage("§8► §9/discoarmor addChestplate §8• §3To add disco chestplate");
				p.sendMessage("§8► §9/discoarmor addLeggings §8• §3To add disco leggings");
				p.sendMessage("§8► §9/discoarmor addBoots §8• §3To add disco boots");
				p.sendMessage("");
				p.sendMessage("\u00a78\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac");
				p.sendMessage("");
				p.sendMessage("§8► §9/discoarmor removeHelmet §8• §3To remove your disco helmet");
				p.sendMessage("§8► §9/discoarmor removeChestplate §8• §3To remove your disco chestplate");
				p.sendMessage("§8► §9/discoarmor removeLeggings §8• §3To remove your disco leggings");
				p.sendMessage("§8► §9/discoarmor removeBoots §8• §3To remove your disco boots");
				p.sendMessage("");
				p.sendMessage("\u00a78\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac \u00a75Disco \u00a73Armor \u00a78\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac");

				// The help is sent before any argument is read, so it also appears above the reply
				// to a successful add or remove. Any argument count other than one ends with help
				// only and true. The blocks below are separate ifs, but the names differ, so at
				// most one matches. A failed permission check lets the call fall through silently
				// to return true.
				if(args.length == 1) {

					/*
					 * Adding Helmet
					 * 
					 */
					if(args[0].equalsIgnoreCase("addHelmet") && p.hasPermission("Vornak.discoarmor.helmet")) {
						
						// Any worn helmet blocks the add, whether it is a disco helmet or not. The
						// false return makes Bukkit append the usage text.
						if(p.getInventory().getHelmet() != null) {
							
							p.sendMessage("§8▎ §5Disco§bArmor §8▏ §cYou already have a helmet worn.");
							return false;
							
						}
						// The repeating task in the plugin class recolours this piece every half
						// second.
						ItemStack discohelmet = new ItemStack(Material.LEATHER_HELMET);
						// The name is applied only after the meta copy is set back on the stack.
						ItemMeta dh = discohelmet.getItemMeta();
						dh.setDisplayName("§5Disco §aHelmet");
						discohelmet.setItemMeta(dh);
						
						// The slot was empty at this point, so nothing is overwritten.
						p.getInventory().setHelmet(discohelmet);
						p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
						
						p.sendMessage("§8▎ §5Disco§bArmor §8▏ §5Disco §aHelmet §3now §a§oEnabled§3.");
						
					}
				
					/*
					 * Adding Chestplate
					 */
					if(args[0].equalsIgnoreCase("addChestplate") && p.hasPermission("Vornak.discoarmor.chestplate")) {
						
						// Unlike the helmet branch, the chestplate is built before the occupancy
						// check, and it is simply discarded if a chestplate is already worn.
						ItemStack discochest = new ItemStack(Material.LEATHER_CHESTPLATE);
						ItemMeta dc = discochest.getItemMeta();
						dc.setDisplayName("§5Disco §aChestplate");
						discochest.setItemMeta(dc);
						
						if(p.getInventory().getChestplate() != null) {
							
							p.sendMessage("§8▎ §5Disco§bArmor §8▏ §cYou already have a chestplate worn.");
							return false;
							
						}
						
						p.getInventory().setChestplate(discochest);
						p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
						
						p.sendMessage("§8▎ §5Disco§bArmor §8▏ §5Disco §aChestplate §3now §a§oEnabled§3.");
						
					}
					
					/*
					 * Adding Leggings
					 */
					
					if(args[0].equalsIgnoreCase("addLeggings") && p.hasPermission("Vornak.discoarmor.leggings")) {
						
						ItemStack discolegg = new ItemStack(Material.LEATHER_LEGGINGS);
						ItemMeta dl = discolegg.getItemMeta();
						dl.setDisplayName("§5Disco §aLeggings");
						discolegg.setItemMeta(dl);
						
						if(p.getInventory().getLeggings() != null) {
							
							p.sendMessage("§8▎ §5Disco§bArmor §8▏ §cYou already have leggings worn.");
							return false;
							
						}
						
						p.getInventory().setLeggings(discolegg);
						p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
						
						p.sendMessage("§8▎ §5Disco§bArmor §8▏ §5Disco §aLeggings §3now §a§oEnabled§3.");
						
					}

					/*
					 * Adding Boots
					 */
					
					if(args[0].equalsIgnoreCase("addBoots") && p.hasPermission("Vornak.discoarmor.boots")) {
						
						ItemStack discoboots = new ItemStack(Material.LEATHER_BOOTS);
						ItemMeta db = discoboots.getItemMeta();
						db.setDisplayName("§5Disco §aBoots");
						discoboots.setItemMeta(db);
						
						if(p.getInventory().getBoots() != null) {
							
							p.sendMessage("§8▎ §5Disco§bArmor §8▏ §cYou already have boots worn.");
							return false;
							
						}
						
						p.getInventory().setBoots(discoboots);
						p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
						
						p.sendMessage("§8▎ §5Disco§bArmor §8▏ §5Disco §aBoots §3now §a§oEnabled§3.");
						
					}
					
					/*
					 * Removing Helmet
					 */
					
					if(args[0].equalsIgnoreCase("removeHelmet") && p.hasPermission("Vornak.discoarmor.helmet")) {
						
						// Matching is by exact display name only, so colour and other meta do not
						// matter. A helmet named "§5Disco §aHelmet" passes, while a plain or
						// renamed leather helmet fails and stays on the player.
						if(!disco(p.getInventory().getHelmet(), "§5Disco §aHelmet")) {
							
							p.sendMessage("§8▎ §5Disco§bArmor §8▏ §cYou do not have a helmet to disable.");
							return false;
							
						}
						
						// Setting AIR empties the slot, deleting the disco helmet.
						p.getInventory().setHelmet(new ItemStack(Material.AIR));
						p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
						
						p.sendMessage("§8▎ §5Disco§bArmor §8▏ §5Disco §aHelmet §3now §c§oDisabled§3.");
						
					}
					
					/*
					 * Removing Chestplate
					 */
					
					if(args[0].equalsIgnoreCase("removeChestplate") && p.hasPermission("Vornak.discoarmor.chestplate")) {
						
						// Same name rule as for the helmet. The chestplate is deleted, not
						// returned to the inventory.
						if(!disco(p.getInventory().getChestplate(), "§5Disco §aChestplate")) {
							
							p.sendMessage("§8▎ §5Disco§bArmor §8▏ §cYou do not have a chestplate to disable.");
							return false;
							
						}
						
						// Deletes the disco chestplate.
						p.getInventory().setChestplate(new ItemStack(Material.AIR));
						p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
						
						p.sendMessage("§8▎ §5Disco§bArmor §8▏ §5Disco §aChestplate §3now §c§oDisabled§3.");
						
					}
					
					/*
					 * Removing Leggings
					 */
					
					if(args[0].equalsIgnoreCase("removeLeggings") && p.hasPermission("Vornak.discoarmor.leggings")) {
						
						// Same name rule, using the leggings name given by addLeggings.
						if(!disco(p.getInventory().getLeggings(), "§5Disco §aLeggings")) {
							
							p.sendMessage("§8▎ §5Disco§bArmor §8▏ §cYou do not have leggings to disable.");
							return false;
							
						}
						
						// Deletes the disco leggings.
						p.getInventory().setLeggings(new ItemStack(Material.AIR));
						p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
						
						p.sendMessage("§8▎ §5Disco§bArmor §8▏ §5Disco §aLeggings §3now §c§oDisabled§3.");
						
					}
					
					/*
					 * Removing Boots
					 */
					
					if(args[0].equalsIgnoreCase("removeBoots") && p.hasPermission("Vornak.discoarmor.boots")) {
						
						// Same name rule, using the boots name given by addBoots.
						if(!disco(p.getInventory().getBoots(), "§5Disco §aBoots")) {
							
							p.sendMessage("§8▎ §5Disco§bArmor §8▏ §cYou do not have boots to disable.");
							return false;
							
						}
						
						// Deletes the disco boots.
						p.getInventory().setBoots(new ItemStack(Material.AIR));
						p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
						
						p.sendMessage("§8▎ §5Disco§bArmor §8▏ §5Disco §aBoots §3now §c§oDisabled§3.");
						
					}
				
				}
				

			}
			
		}
		// Reached after the help text, whether or not a subcommand matched.
		return true;
	}
	
	// True when the worn piece has the name that this command gives it
	private boolean disco(ItemStack worn, String name) {
		// A null slot short-circuits to false. Calling equals on the expected name also gives
		// false when the item has no display name, as with a plain leather helmet whose
		// getDisplayName is null.
		return worn != null && name.equals(worn.getItemMeta().getDisplayName());
	}
}
