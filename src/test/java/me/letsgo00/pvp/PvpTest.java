/*
 * Runs the plugin end to end through the stub server. Each test feeds scripted action lines to
 * Server.main on standard input, captures what it prints and checks for expected lines. Before
 * each test, data.yml is deleted and pvp.isrunning and pvp.isblue are set to false, since static
 * fields keep their values between runs in one JVM.
 */
package me.letsgo00.pvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class PvpTest {

	static Path data = Paths.get("plugins/pvp/data.yml");

	/**
	 * A script that stands alice at four positions in world w and stores each one: (1,2,3) as blue
	 * spawn, (4,5,6) as red spawn, (7,8,9) as lobby and (10,11,12) as spectator, which the later
	 * teleport checks expect.
	 */
	static String points = "alice at w 1 2 3\nalice /pvp setbluespawn\nalice at w 4 5 6\nalice /pvp setredspawn\n"
			+ "alice at w 7 8 9\nalice /pvp setlobby\nalice at w 10 11 12\nalice /pvp setspectator";

	/**
	 * Swaps System.in and System.out so that Server.main reads the given lines, joined by
	 * newlines, and prints into a buffer; the buffer is then split into lines for the checks.
	 */
	static List<String> run(String... lines) throws Exception {
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(out, true));
		Server.main(null);
		System.setOut(stdout);
		return Arrays.asList(out.toString().split("\n"));
	}

	/**
	 * Each expected line may appear anywhere in the output, in any order; the expected line itself
	 * serves as the failure message.
	 */
	static void shows(List<String> out, String... lines) {
		for (String line : lines) {
			assertTrue(line, out.contains(line));
		}
	}

	@Before
	public void clear() throws Exception {
		Files.deleteIfExists(data);
		pvp.isrunning = false;
		pvp.isblue = false;
	}

	@Test
	public void start() throws Exception {
		// The whole file is passed as one argument, so its own newlines separate the actions.
		List<String> out = run(new String(Files.readAllBytes(Paths.get("stubs/example.txt"))));
		assertTrue(Files.exists(data));
		shows(out, "[broadcast] [PVP] alice won a pvp match!");
	}

	@Test
	public void pointsAreKeptAfterRestart() throws Exception {
		run(points);
		// The stub writes nested maps inline, so the blue spawn's world and x appear together on
		// one line.
		assertTrue(new String(Files.readAllBytes(data)).contains("spawn: {blueworld: w, bluex: 1.0, "));
		// This is a fresh run that reloads data.yml, so the spectator point must have been kept on
		// disk.
		shows(run("bob /pvp spectator"), "bob -> w 10.0 11.0 12.0");
	}

	@Test
	public void join() throws Exception {
		// Before any points are stored, joining is refused.
		shows(run("alice /pvp join"), "[alice] [PVP] The spawn has not yet been set!");
		run(points);
		// The first joiner gets blue and the blue spawn, the second gets red and the red spawn,
		// and a third is refused while the match runs.
		shows(run("alice /pvp join", "alice /pvp join", "bob /pvp join", "carol /pvp join"), "alice inventory: [STONE_SWORD x1, BOW x1, ARROW x64]",
				"alice -> w 1.0 2.0 3.0", "[alice] [PVP] You are blue", "bob -> w 4.0 5.0 6.0", "[bob] [PVP] You are red",
				"[carol] [PVP] The arena is running!");
	}

	@Test
	public void spectatorAndLobby() throws Exception {
		run(points);
		// The next click acts on the last sign made, which sends alice to the lobby point and bob
		// to the spectator point.
		shows(run("alice sign [pvp] lobby", "alice click", "bob sign [pvp] spectator", "bob click"),
				"alice -> w 7.0 8.0 9.0", "bob -> w 10.0 11.0 12.0");
	}

	@Test
	public void leave() throws Exception {
		run(points);
		List<String> out = run("dave /pvp join", "dave /pvp leave", "alice /pvp join", "bob /pvp join", "bob /pvp leave", "carol sign [pvp] leave", "carol click");
		// indexOf finds bob's first death; the line just before it must be his cleared inventory,
		// so leaving empties the inventory before the kill.
		assertEquals("bob inventory: []", out.get(out.indexOf("bob died") - 1));
		shows(out, "[broadcast] [PVP] alice won a pvp match!", "carol inventory: []", "carol died");
	}

	@Test
	public void deathEndsTheMatch() throws Exception {
		run(points);
		// Two of these deaths end matches, bob's win and carol's. Alice's second death, carol
		// dying before she joins, and the erin and frank match in which erin quits add no
		// broadcast.
		List<String> out = run("alice /pvp join", "bob /pvp join", "carol dies", "alice dies", "alice dies",
				"carol /pvp join", "dave /pvp join", "dave dies", "erin /pvp join", "frank /pvp join", "erin quits", "frank dies", "gina /pvp join");
		int won = out.indexOf("[broadcast] [PVP] bob won a pvp match!");
		// Right after the win, both inventories are cleared, winner first, and then both players
		// are sent to the lobby point (7,8,9).
		assertEquals(Arrays.asList("bob inventory: []", "alice inventory: []", "bob -> w 7.0 8.0 9.0", "alice -> w 7.0 8.0 9.0"),
				out.subList(won + 1, won + 5));
		// Frank still reaches the lobby after erin quits, and gina is blue again, so that match
		// ended and freed the arena without a winner.
		shows(out, "[carol] [PVP] You are blue", "frank -> w 7.0 8.0 9.0", "[gina] [PVP] You are blue", "[broadcast] [PVP] carol won a pvp match!");
		// Exactly two wins may be broadcast.
		assertEquals(2, out.stream().filter(line -> line.startsWith("[broadcast]")).count());
	}

	@Test
	public void reset() throws Exception {
		run(points);
		// A reset frees the arena, so the next joiner is blue again.
		shows(run("alice /pvp join", "bob /pvp join", "alice /pvp reset", "carol /pvp join"), "[carol] [PVP] You are blue");
	}

	@Test
	public void signs() throws Exception {
		run(points);
		// A sign whose first line is [pvp] is rewritten to the join layout, and clicking it joins.
		// Any other sign stays as typed, with its two blank lines shown empty between the
		// separators.
		shows(run("alice sign [pvp] join", "alice click", "bob sign hello join"),
				"sign: [PVP] | Join | Clear your inv | Click here!", "[alice] [PVP] You are blue", "sign: hello | join |  | ");
	}

	@Test
	public void consoleIsRefused() throws Exception {
		// A console sender is refused.
		shows(run("console /pvp join"), "[console] [PVP] This plugin is for players only!");
	}

}
