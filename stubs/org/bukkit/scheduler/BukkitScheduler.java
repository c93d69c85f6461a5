// Stand-in for the Bukkit API: runs repeating tasks on the stand-in server's ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private final List<Runnable> tasks = new ArrayList<>();
	// For each task: the next tick it runs on, and its period
	private final List<long[]> times = new ArrayList<>();
	private long tick;

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.add(task);
		times.add(new long[] {tick + delay, period});
		return tasks.size();
	}

	/** Runs one tick: each task that is due, in the order they were scheduled. */
	public void tick() {
		for(int i = 0; i < tasks.size(); i++) {
			long[] t = times.get(i);
			if(t[0] == tick) {
				tasks.get(i).run();
				t[0] += t[1];
			}
		}
		tick++;
	}
}
