// Stand-in for a Minecraft server: loads the plug-in from plugin.yml and takes console lines (see README.md).
package org.bukkit;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileDescriptor;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {

	final CommandSender console;
	final Map<String, Player> players = new LinkedHashMap<>();
	final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private JavaPlugin plugin;

	/** Starts the server, printing its console to out, and enables the plug-in that plugin.yml names. */
	@SuppressWarnings("unchecked")
	public Server(PrintStream out) throws ReflectiveOperationException {
		console = out::println;
		Bukkit.server = this;
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		// Creates the main class directly and calls only onEnable; Bukkit loads it through a
		// plugin class loader and calls onLoad first.
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) yml.get("commands");
		for(Map.Entry<String, Map<String, Object>> c : declared.entrySet()) {
			// Only the declared names are registered; Bukkit also registers plugin.yml aliases and
			// a plugin-name-prefixed label.
			commands.put(c.getKey().toLowerCase(), new PluginCommand(c.getKey(), Objects.toString(c.getValue().get("usage"), ""), plugin));
		}
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		String line;
		do {
			line = in.readLine();
		} while(server.console(line == null ? "stop" : line));
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	/**
	 * Exact name in any case; Bukkit's getPlayer also falls back to the first online name starting
	 * with it.
	 */
	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/** Runs a command line without its slash; when the executor returns false the sender gets the usage. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split("\\s+");
		PluginCommand command = getPluginCommand(words[0]);
		if(command == null) {
			sender.sendMessage("Unknown command");
			return false;
		}
		if(!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))
				&& !command.getUsage().isEmpty()) {
			sender.sendMessage(command.getUsage().replace("<command>", words[0]));
		}
		return true;
	}

	/** Runs one console line, as README.md lists them; false once the server has stopped. */
	public boolean console(String line) {
		String[] words = line.trim().split("\\s+");
		Player p = words.length > 1 ? getPlayer(words[1]) : null;
		switch(words[0]) {
		case "":
			break;
		case "join":
			p = new Player(words[1], Arrays.asList(words).subList(2, words.length));
			players.put(words[1].toLowerCase(), p);
			pluginManager.callEvent(new PlayerJoinEvent(p));
			break;
		case "as":
			p.performCommand(line.trim().split("\\s+", 3)[2]);
			break;
		case "respawn":
			p.getInventory().clear();
			pluginManager.callEvent(new PlayerRespawnEvent(p));
			break;
		case "use":
			pluginManager.callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, p.getInventory().getItem(Integer.parseInt(words[2]))));
			break;
		case "click":
			Inventory clicked = p.getOpenInventory() == null ? p.getInventory() : p.getOpenInventory();
			int slot = Integer.parseInt(words[2]);
			InventoryClickEvent click = new InventoryClickEvent(p, clicked, slot);
			pluginManager.callEvent(click);
			// An uncancelled click just empties the slot, where a server would move the item onto
			// the cursor.
			if(!click.isCancelled()) {
				clicked.setItem(slot, null);
			}
			break;
		case "tick":
			for(int n = words.length > 1 ? Integer.parseInt(words[1]) : 1; n > 0; n--) {
				scheduler.tick();
			}
			break;
		case "show":
			// The armour slots 39 to 36, then hotbar slot 8
			String[] slots = {"helmet", "chestplate", "leggings", "boots", "slot 8"};
			for(int i = 0; i < 5; i++) {
				console.sendMessage(slots[i] + ": " + Objects.toString(p.getInventory().getItem(i < 4 ? 39 - i : 8), "empty"));
			}
			Inventory open = p.getOpenInventory();
			if(open != null) {
				console.sendMessage("open: " + open.getTitle());
				for(int i = 0; i < open.getSize(); i++) {
					if(open.getItem(i) != null) {
						console.sendMessage("  " + i + ": " + open.getItem(i));
					}
				}
			}
			break;
		case "stop":
			plugin.onDisable();
			return false;
		default:
			dispatchCommand(console, line);
		}
		return true;
	}
}
