/*
 * Lets an operator search outward for a biome whose name contains a given text, then teleports
 * them onto the surface there. The find command stores the search in static fields, and a
 * self-rescheduling task calls onTick, which checks one column per call and then moves a 100-block
 * offset along a growing square spiral. On a match, checkColumn finds the top solid block,
 * teleports the player unless it is water, lava or cactus, and ends the search either way.
 */
package LanvaZa;

import java.util.logging.Logger;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class MyPlugin extends JavaPlugin implements Listener, CommandExecutor {
	
	private static Logger logger = null;
	private static PluginDescriptionFile pdfFile = null;
	
	/**
	 * Search state shared by onCommand and onTick; searchDirection runs 1 to 4 for east, south,
	 * west and north.
	 */
	private static boolean searching = false;
	private static String searchingFor = null;
	private static Player searcher = null;
	private static int searchX = 0;
	private static int searchZ = 0;
	private static int searchRadius = 0;
	private static int searchDirection = 0;
	
	
	
	@Override
	public void onEnable() {
		
		pdfFile = this.getDescription();
		this.getServer().getPluginManager().registerEvents(this, this);
		logger = Logger.getLogger("Minecraft");
		logger.info("[" + pdfFile.getName() + "] Allows the admin to search for a biome by name.  Very CPU intensive, so only the admin is allowed to use this. ");
		
		clock(2); /* 10 TPS */
		
	}
	
	private void clock(final int interval) {
		
		// A delayed task that schedules the next one on each run repeats onTick every interval
		// ticks until the server stops the scheduler.
		this.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
            @Override
            public void run() {
            	onTick();
            	clock(interval);
            }
        }, interval);
		
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		if (commandLabel.equalsIgnoreCase("find")) {
			
			
			if (sender instanceof Player) {
				
				Player player = (Player) sender;
				
				if (player.isOp()) {
					
					if (args.length == 0) {
						
						if (searching) {
							
							searching = false;
							
							player.sendMessage("<FIND> Stopped searching for '" + searchingFor + "' biome... ");
							
						} else {
							
							player.sendMessage("<FIND> Issue /FIND <biome> to find a biome, or /FIND to stop searching. ");
							
						}
						
					}
					else {
						// Set true if any biome name contains the argument, ignoring case; an
						// unknown or one-character argument gets no reply and leaves any running
						// search unchanged.
						boolean known = false;
						for (Biome biome : Biome.values()) {
							known |= biome.name().toLowerCase().contains(args[0].toLowerCase());
						}
						if (args[0].length() > 1 && known) {
							
							searcher = player;
							searchingFor = args[0];
							// Each new search replaces the previous searcher and restarts at
							// offset (0, 0), heading east with radius 100.
							searchX = 0;
							searchZ = 0;
							searchDirection = 1;
							searchRadius = 100;
							player.sendMessage("<FIND> Searching for '" + searchingFor + "' biome... ");
							searching = true;
							
						}
					}
					
				}
				else {
					player.sendMessage("<FIND> Only OPs may use /FIND . ");
				}
				
			}
			else {
				sender.sendMessage("[" + pdfFile.getName() + "] This command can only be issued by a player in the game. ");
			}
			
			return true;
			
		}
		
		return false;
		
	}
	
	private void onTick() {
		
		if (searching) {
		
			// Trace from radius 100: check (0,0), (100,0), then x reaches 200 and turns south; z
			// goes 100, 200, turns west; x goes 100, 0, -100, -200, turns north; z goes 100, 0,
			// -100, -200, then radius becomes 200 and the lap repeats wider.
			checkColumn(searchX, searchZ);
			
			// based on direction we're looking:
			
			if (searchDirection == 1) { // looking in the East
				searchX += 100;
				if (searchX > searchRadius) {
					searchDirection = 2;
				}
			}
			else if (searchDirection == 2) { // looking in the South
				searchZ += 100;
				if (searchZ > searchRadius) {
					searchDirection = 3;
				}
			}
			else if (searchDirection == 3) { // looking in the West
				searchX -= 100;
				if (searchX < (-1 * searchRadius)) {
					searchDirection = 4;
				}
			}
			else if (searchDirection == 4) { // looking in the North
				searchZ -= 100;
				if (searchZ < (-1 * searchRadius)) {
					searchRadius += 100;
					searchDirection = 1;
				}
			}
			
		}
		
	}
	
	private void checkColumn(int searchX, int searchZ) {
		
		// Offsets are added to the searcher's current position each tick, so moving while
		// searching shifts the whole pattern; the biome is read at the player's own height.
		int lookX = searcher.getLocation().getBlockX() + searchX;
		int lookZ = searcher.getLocation().getBlockZ() + searchZ;
		int lookY = 0;
		World world = this.getServer().getWorld(searcher.getLocation().getWorld().getUID());
		Biome biome = world.getBlockAt(lookX, searcher.getLocation().getBlockY(), lookZ).getBiome();
		
		if (biome.name().toLowerCase().contains(searchingFor.toLowerCase())) {
			
			searcher.sendMessage("<FIND> Found biome '" + biome.name() + "' at (" + lookX + ", " + lookZ + "). ");
			
			// Starting from the searcher's location keeps their world and facing, and only the
			// coordinates are replaced.
			Location destination = searcher.getLocation();
			
			lookY = 255;
			boolean falling = true;
			Block block = null;
			
			// Scans down from 255 to the first non-air block; an all-air column stops at 0, and
			// that block is tested below.
			while (falling && lookY > 0) {
			
				block = world.getBlockAt(lookX, lookY, lookZ);
				
				if (block.getType() == Material.AIR) {
					lookY--;
				}
				else {
					falling = false;
				}
				
			}
			
			boolean safe = true;
			
			block = world.getBlockAt(lookX, lookY, lookZ);
			
			if (block.getType().name().toLowerCase().contains("water")) {
				safe = false;
			}
			else if (block.getType().name().toLowerCase().contains("lava")) {
				safe = false;
			}
			else if (block.getType().name().toLowerCase().contains("cactus")) {
				safe = false;
			}

			// Stands the player one block above the surface block.
			lookY++;
			
			if (safe) {
				
				destination.setX(lookX);
				destination.setY(lookY);
				destination.setZ(lookZ);
				
				searcher.teleport(destination);
				
			}
			
			// Reached after any match, so an unsafe surface ends the search without teleporting.
			searching = false;
			
		}
		
	}
	
}
