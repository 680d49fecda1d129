/** Stand-in for Bukkit's Server and a Minecraft server: one plugin, 20 ticks a second, standard input. */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.block.Biome;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	private final World world = new World();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Player player = new Player(true, new Location(world, 0, 64, 0));
	private JavaPlugin plugin;

	public World getWorld(UUID uid) { return world.getUID().equals(uid) ? world : null; }
	public PluginManager getPluginManager() { return pluginManager; }
	public BukkitScheduler getScheduler() { return scheduler; }

	public void load(ClassLoader loader) throws Exception {
		PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description);
		plugin.onEnable();
	}

	public void input(String line) {
		String[] words = line.split(" ");
		if (line.startsWith("/")) {
			dispatchCommand(player, line.substring(1));
		} else if (words[0].equals("biome")) {
			world.setBiome(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Biome.valueOf(words[3]));
		} else if (words[0].equals("setblock")) {
			world.getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])).setType(Material.valueOf(words[4]));
		} else {
			dispatchCommand(new CommandSender(), line);
		}
	}

	public void dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		// Commands must match a plugin.yml key exactly and aliases are ignored, whereas Bukkit
		// matches labels case-insensitively and by alias.
		if (plugin.getDescription().getCommands().containsKey(words[0])) {
			// The boolean from onCommand is dropped, whereas Bukkit sends the command's usage text
			// from plugin.yml when it returns false.
			plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
		} else {
			sender.sendMessage("Unknown command: " + words[0]);
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.load(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, Server.class.getClassLoader()));
		ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor();
		clock.scheduleAtFixedRate(server.scheduler::tick, 50, 50, TimeUnit.MILLISECONDS);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.equals("stop"); ) {
			String typed = line;
			clock.execute(() -> server.input(typed));
		}
		clock.shutdown();
	}
}
