/** Stand-in for Bukkit's Block. */
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	private final World world;
	private final int x, z;
	private Material type;

	public Block(World world, int x, int z, Material type) {
		this.world = world;
		this.x = x;
		this.z = z;
		this.type = type;
	}

	public Biome getBiome() { return world.getBiome(x, z); }
	public Material getType() { return type; }
	/**
	 * Unlike Bukkit, changing the type applies no physics.
	 */
	public void setType(Material type) { this.type = type; }
}
