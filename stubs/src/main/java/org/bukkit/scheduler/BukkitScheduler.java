/** Stand-in for Bukkit's BukkitScheduler: runs a task once when its delay in ticks has passed. */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	private long tick;

	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) { tasks.put(task, tick + delay); }

	public void tick() {
		tick++;
		for (Runnable task : new ArrayList<>(tasks.keySet())) {
			if (tasks.get(task) <= tick) {
				tasks.remove(task);
				task.run();
			}
		}
	}
}
