/*
 * Plugin entry point: on enable it prints a console banner, registers the two event listeners and
 * the DiscoArmor command executor, then starts a repeating main-thread task that recolours worn
 * leather armour. Each run draws one random colour per online player. It passes every worn leather
 * piece through getColorArmor, which sets the colour on the stack's meta and returns that stack to
 * be written back into its slot. Disabling only prints a banner.
 */
package pf.chillinq;

import Handlers.Join;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.command.CommandExecutor;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import pf.chillinq.GUI.Inventory;
import pf.chillinq.commands.discoarmor;

public class PremiumFeatures extends JavaPlugin implements CommandExecutor, Listener {

	/*
	 * Prefix for sending messages 
	 */
	public static final String prefix = "§8▎ §5Disco§bArmor §8▏ ";
	
	@Override
	public void onEnable() {
		Bukkit.getConsoleSender().sendMessage("§a------------------------------------");
		Bukkit.getConsoleSender().sendMessage(" ");
		Bukkit.getConsoleSender().sendMessage("   §aDiscoArmor coded by Vornak");
		Bukkit.getConsoleSender().sendMessage("           §aVersion 1.0");
		Bukkit.getConsoleSender().sendMessage("          §aPlugin Enabled");
		Bukkit.getConsoleSender().sendMessage(" ");
		Bukkit.getConsoleSender().sendMessage("§a------------------------------------");
		
		register();
		
        // Delay 0 and period 10 start the task at once and repeat it every 10 ticks, half a second
        // at the normal 20 ticks per second. A sync task runs on the main server thread, where
        // inventory changes are allowed.
        Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable(){
            
            // Created once with the task and reused by every run.
            private Random r = new Random();
             
            @Override
            public void run() {
            	for(Player ps : Bukkit.getOnlinePlayers()) {
                   
    	            	// nextInt(255) yields 0 to 254 per channel, and the colour is drawn once
    	            	// per player, so all of that player's pieces match. For example, draws of
    	            	// 12, 200 and 7 give every leather piece they wear the colour (12, 200,
    	            	// 7).
    	            	Color c = Color.fromRGB(r.nextInt(255), r.nextInt(255), r.nextInt(255));
    	                 // Any leather helmet is recoloured, not only ones from the command. It
    	                 // keeps its display name, enchantments and other meta.
    	                 if(ps.getInventory().getHelmet() != null && ps.getInventory().getHelmet().getType()==Material.LEATHER_HELMET) {
    	                         // Writing the stack back through setHelmet puts the recoloured
    	                         // item into the slot. The type check above guarantees that
    	                         // getColorArmor's cast succeeds.
    	                         ps.getInventory().setHelmet(getColorArmor(ps.getInventory().getHelmet(), c));
    	                 }
    	                 // Chestplate, leggings and boots follow the same type check and
    	                 // write-back.
    	                 if(ps.getInventory().getChestplate() != null && ps.getInventory().getChestplate().getType()==Material.LEATHER_CHESTPLATE) {
    	                         ps.getInventory().setChestplate(getColorArmor(ps.getInventory().getChestplate(), c));
    	                 }
    	                 if(ps.getInventory().getLeggings() != null && ps.getInventory().getLeggings().getType()==Material.LEATHER_LEGGINGS) {
    	                	 ps.getInventory().setLeggings(getColorArmor(ps.getInventory().getLeggings(), c));
    	                 }
    	                 if(ps.getInventory().getBoots() != null && ps.getInventory().getBoots().getType()==Material.LEATHER_BOOTS) {
                             ps.getInventory().setBoots(getColorArmor(ps.getInventory().getBoots(), c));
                     }
	                   
	                }
            }
        }, 0L, 10L);
		
	}
	
	@Override
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage("§c------------------------------------");
		Bukkit.getConsoleSender().sendMessage(" ");
		Bukkit.getConsoleSender().sendMessage("   §cDiscoArmor coded by Vornak");
		Bukkit.getConsoleSender().sendMessage("           §cVersion 1.0");
		Bukkit.getConsoleSender().sendMessage("          §cPlugin Disabled");
		Bukkit.getConsoleSender().sendMessage(" ");
		Bukkit.getConsoleSender().sendMessage("§c------------------------------------");
	}
	
	/*
	 * Registers the event listeners and the command executor
	 */
	private void register() {
		PluginManager pm = Bukkit.getPluginManager();
		
		pm.registerEvents(new Inventory(), this);
		pm.registerEvents(new Join(), this);
		
		
		// getCommand returns null when DiscoArmor is not declared in plugin.yml, and setExecutor
		// would then throw.
		getCommand("DiscoArmor").setExecutor(new discoarmor());
	}
	
	/**
	 * Caller must pass a leather armour piece; any other type fails the cast to
	 * LeatherArmorMeta.
	 */
	private ItemStack getColorArmor(ItemStack i,Color c) {
        LeatherArmorMeta meta = (LeatherArmorMeta) i.getItemMeta();
        meta.setColor(c);
        // getItemMeta hands out a copy, so the new colour reaches the item only once the meta is
        // set back.
        i.setItemMeta(meta);
        return i;
	}
	
}
