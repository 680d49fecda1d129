/** Stand-in for Bukkit's Player. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	private final boolean op;
	private Location location;

	public Player(boolean op, Location location) {
		this.op = op;
		this.location = location;
	}

	public boolean isOp() { return op; }
	public Location getLocation() { return location; }

	/**
	 * Unlike Bukkit, teleport prints the block position and returns nothing.
	 */
	public void teleport(Location destination) {
		location = destination;
		System.out.println("Teleported to " + location.getBlockX() + " " + location.getBlockY() + " " + location.getBlockZ());
	}
}
