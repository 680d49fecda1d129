/*
 * Drives the plugin through the stub server: each test feeds input lines, runs 60 scheduler ticks
 * and compares all printed output with an exact transcript, and JUnit gives each test a fresh
 * instance.
 */
package LanvaZa;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Test;

public class MyPluginTest {
	
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final Server server = new Server();
	
	public MyPluginTest() throws Exception {
		// Senders and teleports print to System.out, so this captures every message the tests
		// check.
		System.setOut(new PrintStream(out, true));
		server.load(getClass().getClassLoader());
	}
	
	private String run(String... lines) {
		for (String line : lines) {
			server.input(line);
		}
		for (int tick = 0; tick < 60; tick++) {
			server.getScheduler().tick();
		}
		// The buffer is never reset, so each call returns all output so far in the test.
		return out.toString();
	}
	
	@Test
	public void findTeleportsOntoTheFirstMatchingColumnOfTheSpiral() {
		// 71 is one above the stone set at y 70.
		assertEquals("<FIND> Searching for 'Forest' biome... \n<FIND> Found biome 'DARK_FOREST' at (200, 100). \nTeleported to 200 71 100\n",
			run("biome 100 200 FOREST", "biome 200 100 DARK_FOREST", "setblock 200 70 100 STONE", "/find Forest"));
	}
	
	@Test
	public void findAloneStopsASearchThatRefusalsLeaveRunning() {
		run("/find jungle", "find jungle", "/find j");
		// input sends slash lines only as the op player, so a non-op sender needs a direct
		// dispatch.
		server.dispatchCommand(new Player(false, null), "find jungle");
		assertEquals("<FIND> Searching for 'jungle' biome... \n[Find] This command can only be issued by a player in the game. \n<FIND> Only OPs may use /FIND . \n"
			+ "<FIND> Stopped searching for 'jungle' biome... \n<FIND> Issue /FIND <biome> to find a biome, or /FIND to stop searching. \n",
			run("/find", "/find"));
	}
	
	@Test
	public void findEndsWithoutTeleportOntoWater() {
		// Water replaces the topmost default stone at y 63.
		assertEquals("<FIND> Searching for 'desert' biome... \n<FIND> Found biome 'DESERT' at (0, 0). \n",
			run("biome 0 0 DESERT", "biome 100 0 DESERT", "setblock 0 63 0 WATER", "/find desert"));
	}
	
}
