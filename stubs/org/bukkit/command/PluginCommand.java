// Stand-in for the Bukkit API: a plug-in's command; its executor is the plug-in until one is set.
package org.bukkit.command;

public class PluginCommand extends Command {

	private CommandExecutor executor;

	public PluginCommand(String name, String usage, CommandExecutor plugin) {
		super(name, usage);
		executor = plugin;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}
}
