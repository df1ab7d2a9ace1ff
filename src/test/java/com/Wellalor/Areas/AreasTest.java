/*
 * Runs the Areas plug-in end to end through ConsoleServer, typing lines as the console or players
 * would, then asserting on the printed transcript and on the saved areas.yml. Each test calls run,
 * which starts a new server in the test's temporary folder, handles every line in order, stops it
 * and returns all it printed. The folder lasts through the whole test, so a second run in the same
 * test sees the files the first run wrote. Most tests begin with SETTER, /areatool and a left and
 * a right click to make a selection before the command under test.
 */
package com.Wellalor.Areas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.ConsoleServer;

/**
 * Drives the plug-in through the stand-in server as the README's start does, and checks what a
 * player would see. Each run starts the server afresh in the same folder.
 */
public class AreasTest {

	/**
	 * A join line for player al with the nodes for the tool, /infvert, listing and removal; tests
	 * that need other nodes or no nodes join other players.
	 */
	private static final String SETTER = "join al areas.tool areas.tool.set areas.tool.set.infvert areas.list areas.remove";

	/**
	 * JUnit gives each test method a fresh empty folder and deletes it afterwards; every run and
	 * areas call in one test shares it.
	 */
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	private String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Autoflush and UTF-8 on both ends, so the transcript decodes back exactly as printed.
		ConsoleServer server = new ConsoleServer(dir.getRoot(), new PrintStream(out, true, "UTF-8"));
		server.start();
		for (String line : lines) {
			server.handle(line);
		}
		// The server is stopped, which disables the plug-in, before the transcript is read.
		server.stop();
		return out.toString("UTF-8");
	}

	private String areas() throws Exception {
		// The data folder is plugins/ followed by the name in plugin.yml; this throws if the file
		// was never written.
		return new String(Files.readAllBytes(new File(dir.getRoot(), "plugins/Areas/areas.yml").toPath()), "UTF-8");
	}

	private static String lastLine(String out) {
		// split drops trailing empty strings, so the final newline is ignored: "a\nb\n" gives [a,
		// b] and the result is "b".
		String[] lines = out.split("\n");
		return lines[lines.length - 1];
	}

	private static int count(String out, String text) {
		// A limit of -1 keeps trailing empty pieces, so the count is pieces minus one: "xAyA"
		// split on "A" gives [x, y, ""], which is 2. quote makes "[" and "!" match literally.
		return out.split(java.util.regex.Pattern.quote(text), -1).length - 1;
	}

	@Test
	public void startCreatesTheFilesThenFindsThem() throws Exception {
		String out = run();
		assertTrue(out.contains("[Areas] Starting up!") && out.contains("[Areas] Version 1.2.0"));
		assertTrue(out.contains("No areas.yml, creating!"));
		assertTrue(new File(dir.getRoot(), "plugins/Areas/config.yml").isFile());
		// The second run starts in the same folder and must find the file the first run created.
		assertTrue(run().contains("Found an areas.yml, loading!"));
	}

	@Test
	public void areatoolPutsTheToolInHand() throws Exception {
		// hurt 0 fires a damage event that changes nothing; it is there only to print the hand,
		// inventory and ground.
		List<String> lines = new ArrayList<String>(Arrays.asList("join al areas.tool", "al hold stone", "al /areatool", "al hurt 0"));
		// In each round /areatool puts the held stone into the inventory and the tool in hand, so
		// 36 stones in all reach the inventory or the ground.
		for (int i = 0; i < 35; i++) {
			lines.addAll(Arrays.asList("al hold stone", "al /areatool"));
		}
		lines.add("al hurt 0");
		String out = run(lines.toArray(new String[0]));
		assertTrue(out.contains("[al] Area Tool dispensed!"));
		// The tool prints as a gold axe with the display name Area Tool and the lore [Mark II].
		assertTrue(out.contains("hand GOLD_AXE \"Area Tool\" [Mark II], inventory [STONE], on the ground []"));
		// The inventory holds 35 stacks, so the last stone lands at the player's feet.
		assertTrue(lastLine(out).endsWith(", STONE], on the ground [STONE]"));
	}

	@Test
	public void toolClicksMarkTheCorners() throws Exception {
		// The break at 50 64 50 comes between the two clicks; the saved positions show it marked
		// no corner.
		String out = run(SETTER, "al /areatool", "al left 1 64 1", "al break 50 64 50", "al right 3 66 3", "al /setarea box safezone");
		// "cancelled" right after each update message means both click events were cancelled.
		assertTrue(out.contains("Updated position one!\n  cancelled") && out.contains("Updated position two!\n  cancelled"));
		assertTrue(areas().contains("positions: 1.0,64.0,1.0:3.0,66.0,3.0"));
	}

	@Test
	public void infvertStretchesTheSelection() throws Exception {
		String out = run(SETTER, "al /areatool", "al left 1 64 1", "al right 3 66 3", "al /infvert", "al /setarea box safezone");
		assertTrue(out.contains("expanded from below bedrock, to the build limit!"));
		// The corners are stored as they stand after /infvert: position one has y 260 and position
		// two has y -1, not sorted into a minimum and a maximum.
		assertTrue(areas().contains("positions: 1.0,260.0,1.0:3.0,-1.0,3.0"));
	}

	@Test
	public void setareaSavesBothTypes() throws Exception {
		// The second type is written as Portal, yet it is saved under the key portal.
		String out = run(SETTER, "al /areatool", "al left 1 64 1", "al right 3 66 3", "al /setarea camp safezone", "al move 7 70 8",
				"al /setarea gate Portal");
		assertTrue(out.contains("This area is now a safezone."));
		assertTrue(out.contains("please use this command while standing at the teleport destination!"));
		assertEquals(2, count(out, "Your area has been created!"));
		assertTrue(areas().contains("camp:\n  safezone:\n    positions: 1.0,64.0,1.0:3.0,66.0,3.0\n"));
		// A portal stores a third point, where al stood when creating it: 7,70,8.
		assertTrue(areas().contains("gate:\n  portal:\n    positions: 1.0,64.0,1.0:3.0,66.0,3.0:7.0,70.0,8.0\n"));
	}

	@Test
	public void arealistNamesTheAreasInFileOrder() throws Exception {
		// A first run with no areas yet; the second run below then lists the names in the order
		// they were created.
		assertTrue(run("/arealist").contains("[console] [Areas] Either you have no areas"));
		String out = run(SETTER, "al /areatool", "al left 1 64 1", "al right 3 66 3", "al /setarea spawn safezone",
				"al /setarea arena safezone", "/arealist", "al /arealist");
		assertTrue(out.contains("[console] [Areas] [spawn, arena]") && out.contains("[al] [Areas] [spawn, arena]"));
	}

	@Test
	public void delareaRemovesTheNameWithEveryType() throws Exception {
		// spawn gets two types, the second by redefine true, and a single /delarea spawn must
		// remove both while keep remains.
		String out = run(SETTER, "al /areatool", "al left 1 64 1", "al right 3 66 3", "al /setarea spawn safezone",
				"al /setarea spawn portal true", "al /setarea keep safezone", "al /delarea spawn");
		assertTrue(out.contains("[al] [Areas] Your area has been deleted!"));
		assertTrue(out.contains("[log] [Areas] al has deleted area spawn"));
		assertEquals("keep:\n  safezone:\n    positions: 1.0,64.0,1.0:3.0,66.0,3.0\n", areas());
	}

	@Test
	public void areasPrintsTheAboutLines() throws Exception {
		// bo has no nodes, and /areas still answers.
		String out = run("join bo", "bo /areas");
		assertTrue(out.contains("[bo] [Areas] This tool was made in January, 2018 (v1.2.0) by Marlow!"));
		assertTrue(out.contains("[bo] [Areas] Greetz to NovaCrest, and the team!"));
	}

	@Test
	public void portalTeleportsWhoeverWalksIn() throws Exception {
		// The corners are clicked in reverse order, so the box 1..3, 64..66, 1..3 must still
		// contain 3 64 1. gate and later share the selection, and the test expects gate's
		// destination 10,70,10.
		String out = run(SETTER, "al /areatool", "al left 3 66 3", "al right 1 64 1", "al move 10 70 10", "al /setarea gate portal",
				"al move 20 70 20", "al /setarea later portal", "join bo", "bo move 3 64 1");
		assertTrue(lastLine(out).startsWith("  not cancelled; bo at world 10.0,70.0,10.0,"));
	}

	@Test
	public void safezoneHealsAndProtects() throws Exception {
		String out = run(SETTER, "al /areatool", "al left 10 60 10", "al right 14 70 14", "al /setarea camp safezone", "join bo",
				"bo hurt 5", "bo move 12 64 12", "bo hurt 5", "bo break 11 64 11", "spawn 14 70 14", "spawn 15 70 14");
		// From the end: hurt outside (health 15), walking in (healed to 20), hurt inside
		// (cancelled), the refusal message, the break (cancelled), a spawn at the corner 14 70 14
		// (inside, cancelled) and one a block outside (allowed).
		String[] lines = out.split("\n");
		assertTrue(lines[lines.length - 7].contains("not cancelled; bo at world 0.0,64.0,0.0, health 15.0"));
		assertTrue(lines[lines.length - 6].contains("at world 12.0,64.0,12.0, health 20.0, exhaustion 0.0"));
		assertTrue(lines[lines.length - 5].startsWith("  cancelled;") && lines[lines.length - 5].contains("health 20.0"));
		assertEquals("[bo] [Areas] You do not have permission to modify this area!", lines[lines.length - 4]);
		assertTrue(lines[lines.length - 3].startsWith("  cancelled;"));
		assertEquals("  cancelled", lines[lines.length - 2]);
		assertEquals("  not cancelled", lines[lines.length - 1]);
	}

	@Test
	public void droppedToolVanishes() throws Exception {
		// The second tool is used to break a block before it is dropped; the test expects it to
		// vanish like the first.
		String out = run("join al areas.tool", "al /areatool", "al drop", "al /areatool", "al break 50 64 50", "al drop");
		assertEquals(2, count(out, "[al] [Areas] You have relinquished your axe!"));
		assertTrue(lastLine(out).endsWith("hand AIR, inventory [], on the ground []"));
	}

	@Test
	public void withoutTheNodePlayersAreRefusedAndStarGrantsIt() throws Exception {
		// no has no nodes, so its five commands are refused. st holds only "*" and has to be let
		// through; with only one corner set, /infvert asks for a selection.
		String out = run("join no", "no /areatool", "no /setarea a safezone", "no /infvert", "no /delarea a", "no /arealist",
				"join st *", "st /areatool", "st left 1 64 1", "st /infvert", "st /arealist");
		assertEquals(5, count(out, "You do not have permission for this!"));
		assertTrue(out.contains("[st] Area Tool dispensed!") && out.contains("[st] [Areas] Updated position one!"));
		assertTrue(out.contains("[st] [Areas] Please make a selection first!") && out.contains("[st] [Areas] Either you have no areas"));
	}

	@Test
	public void consoleIsRefusedByPlayerOnlyCommands() throws Exception {
		// Each of these four commands is refused to the console before anything else is checked.
		String out = run("/areatool", "/setarea a safezone", "/infvert", "/delarea a");
		assertEquals(4, count(out, "Hey, you aren't a player!"));
	}

	@Test
	public void commandErrorsChangeNothing() throws Exception {
		// al has no selection here: /setarea with no arguments and with one gives the usage text,
		// with two it asks for a selection, and so does /infvert. /delarea gives its usage text,
		// then reports an unknown name.
		String out = run(SETTER, "al /setarea", "al /setarea only", "al /setarea a safezone", "al /infvert", "al /delarea",
				"al /delarea nothing");
		assertEquals(2, count(out, "Usage: /setarea <name> <type> <redefine>"));
		assertEquals(2, count(out, "Please make a selection first!"));
		assertTrue(out.contains("Usage: /delarea <name>") && out.contains("No area exists with that name!"));
		// Startup created areas.yml empty, and none of the failed commands wrote anything to it.
		assertEquals("", areas());
	}

	@Test
	public void anExistingNameIsKeptUnlessRedefineIsTrue() throws Exception {
		// The second /setarea a is refused; the third, with true, overwrites the area with the new
		// second corner 5,66,5.
		String out = run(SETTER, "al /areatool", "al left 1 64 1", "al right 3 66 3", "al /setarea a safezone", "al right 5 66 5",
				"al /setarea a safezone", "al /setarea a safezone true");
		assertEquals(1, count(out, "An area already exists with that name!"));
		assertEquals(2, count(out, "Your area has been created!"));
		assertEquals("a:\n  safezone:\n    positions: 1.0,64.0,1.0:5.0,66.0,5.0\n", areas());
	}

	@Test
	public void safezonePermissionHoldersMayBreakAndAreNotHealed() throws Exception {
		// A player with areas.safezone may break blocks inside the area, and is left at health 15
		// after walking in.
		String out = run(SETTER, "al /areatool", "al left 10 60 10", "al right 14 70 14", "al /setarea camp safezone",
				"join sz areas.safezone", "sz hurt 5", "sz move 12 64 12", "sz break 11 64 11");
		assertFalse(out.contains("You do not have permission to modify this area!"));
		assertTrue(lastLine(out).startsWith("  not cancelled; sz at world 12.0,64.0,12.0, health 15.0"));
	}

	@Test
	public void otherItemsNeitherMarkNorVanish() throws Exception {
		// A plain gold axe has no display name or lore, so it does not equal the tool: the clicks
		// mark nothing and the dropped axe stays on the ground.
		String out = run(SETTER, "al hold gold_axe", "al left 1 64 1", "al right 3 66 3", "al drop", "al /setarea a safezone");
		assertFalse(out.contains("Updated position") || out.contains("relinquished"));
		assertTrue(out.contains("on the ground [GOLD_AXE]") && out.contains("Please make a selection first!"));
	}

}
