/*
 * Runs the plug-in end to end on the console-driven Server: each test builds a new server, which
 * enables the plug-in, then feeds console lines and checks what they print. Player messages print
 * as [name] text, and show lists the four armour slots, hotbar slot 8 and any open menu.
 * Permissions come only from the extra words on a join line.
 */
package pf.chillinq;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pf.chillinq.commands.discoarmor;

// Starts the plug-in on the stand-in server from plugin.yml and drives it with console lines.
class DiscoArmorTest {

	/**
	 * Denial sent to a player without Vornak.discoarmor.openGUI, by both the commands and the menu
	 * item.
	 */
	private static final String denied = PremiumFeatures.prefix + "§cYou do not have permission to view Commands/OpenGUI";
	/**
	 * The show line for the menu item; quartz has plain meta, so only the quoted name follows its
	 * type.
	 */
	private static final String item = "slot 8: QUARTZ \"§5Disco §3Armor\"\n";

	private final ByteArrayOutputStream buf = new ByteArrayOutputStream();
	private Server server;

	@BeforeEach
	void start() throws Exception {
		// Building the server points Bukkit at it and enables the plug-in, so each test starts
		// with fresh state.
		server = new Server(new PrintStream(buf, true, "UTF-8"));
	}

	/** Runs console lines and returns what they printed. */
	private String run(String... lines) throws Exception {
		// Only this call's output is returned; earlier text is dropped.
		buf.reset();
		for(String line : lines) {
			server.console(line);
		}
		return buf.toString("UTF-8");
	}

	@Test
	void enableRegistersCommandAndDisablePrintsBanner() throws Exception {
		// The banner printed during start is read straight from buf, before any run clears it.
		assertTrue(buf.toString("UTF-8").contains("§aPlugin Enabled"));
		assertTrue(server.getPluginCommand("discoarmor").getExecutor() instanceof discoarmor);
		assertTrue(run("stop").contains("§cPlugin Disabled"));
	}

	@Test
	void helpNeedsOpenGUIPermissionAndConsoleGetsOnlyUsage() throws Exception {
		String help = run("join Alex Vornak.discoarmor.openGUI", "as Alex discoarmor");
		assertTrue(help.contains("[Alex] §8► §9/discoarmor addHelmet §8• §3To add disco helmet\n"));
		assertTrue(help.contains("[Alex] §8► §9/discoarmor removeBoots §8• §3To remove your disco boots\n"));
		String refused = run("join Bob", "as Bob discoarmor addHelmet");
		// A refused command prints exactly two lines: the denial, then the usage the server sends
		// when the executor returns false.
		assertTrue(refused.startsWith("[Bob] " + denied + "\n[Bob] /discoarmor <"));
		assertEquals(2, refused.split("\n").length);
		// The console gets no colour-coded line, only uncoloured text such as the usage.
		assertFalse(run("discoarmor addHelmet").contains("§"));
	}

	@Test
	void addPutsOnPieceOnlyWithItsPermission() throws Exception {
		// Command and subcommand are accepted in mixed case.
		String out = run("join Alex Vornak.discoarmor.openGUI Vornak.discoarmor.helmet", "as Alex DiscoArmor addhelmet", "show Alex");
		assertTrue(out.contains("[Alex] sound NOTE_PLING\n[Alex] " + PremiumFeatures.prefix + "§5Disco §aHelmet §3now §a§oEnabled§3.\n"));
		assertTrue(out.contains("helmet: LEATHER_HELMET \"§5Disco §aHelmet\" "));
		out = run("as Alex discoarmor addBoots", "show Alex");
		assertFalse(out.contains("sound"));
		assertTrue(out.contains("boots: empty\n"));
		server.getPlayer("Alex").getInventory().setHelmet(new ItemStack(Material.LEATHER_HELMET));
		out = run("as Alex discoarmor addHelmet", "show Alex");
		assertTrue(out.contains("You already have a helmet worn.\n"));
		// A plain leather helmet already worn stays, with the undyed colour 160,101,64.
		assertTrue(out.contains("helmet: LEATHER_HELMET 160,101,64\n"));
	}

	@Test
	void removeEmptiesTheArmourSlot() throws Exception {
		run("join Alex Vornak.discoarmor.openGUI Vornak.discoarmor.leggings", "as Alex discoarmor addLeggings");
		String out = run("as Alex discoarmor removeLeggings", "show Alex");
		assertTrue(out.contains("[Alex] " + PremiumFeatures.prefix + "§5Disco §aLeggings §3now §c§oDisabled§3.\n"));
		assertTrue(out.contains("leggings: empty\n"));
		// Plain leggings put on directly are not removed: the command refuses and they stay worn.
		server.getPlayer("Alex").getInventory().setLeggings(new ItemStack(Material.LEATHER_LEGGINGS));
		out = run("as Alex discoarmor removeLeggings", "show Alex");
		assertTrue(out.contains("You do not have leggings to disable.\n"));
		assertTrue(out.contains("leggings: LEATHER_LEGGINGS 160,101,64\n"));
	}

	@Test
	void wornLeatherIsRecolouredEveryTenTicks() throws Exception {
		run("join Alex Vornak.discoarmor.openGUI Vornak.discoarmor.helmet Vornak.discoarmor.boots",
				"as Alex discoarmor addHelmet", "as Alex discoarmor addBoots");
		server.getPlayer("Alex").getInventory().setChestplate(new ItemStack(Material.QUARTZ));
		String first = run("tick", "show Alex");
		// After one tick helmet and boots share one colour (the \1 back-reference), while the
		// quartz chestplate and the empty leggings slot are untouched.
		assertTrue(first.matches("(?s)helmet: LEATHER_HELMET \"§5Disco §aHelmet\" (\\d+,\\d+,\\d+)\nchestplate: QUARTZ\nleggings: empty\nboots: LEATHER_BOOTS \"§5Disco §aBoots\" \\1\n.*"), first);
		// Nine more ticks change nothing and the tenth does, so the colours change every ten
		// ticks.
		assertEquals(first, run("tick 9", "show Alex"));
		assertNotEquals(first, run("tick", "show Alex"));
	}

	@Test
	void joinAndRespawnPutDiscoArmorItemInSlotEight() throws Exception {
		assertTrue(run("join Alex", "show Alex").contains(item));
		// respawn clears the inventory first, so the item has to be given again.
		assertTrue(run("respawn Alex", "show Alex").contains(item));
	}

	@Test
	void menuFromSlotEightTogglesPieces() throws Exception {
		String menu = run("join Alex Vornak.discoarmor.openGUI Vornak.discoarmor.helmet", "use Alex 8", "show Alex");
		menu = menu.substring(menu.indexOf("open: "));
		assertTrue(menu.matches("open: §5Disco §3Armor\n  0: LEATHER_HELMET \"§5Disco §aHelmet\" .*\n  1: LEATHER_CHESTPLATE \"§5Disco §aChestplate\" .*\n"
				+ "  2: LEATHER_LEGGINGS \"§5Disco §aLeggings\" .*\n  3: LEATHER_BOOTS \"§5Disco §aBoots\" .*\n"), menu);
		assertTrue(run("click Alex 0", "show Alex").contains("helmet: LEATHER_HELMET \"§5Disco §aHelmet\" "));
		assertTrue(run("click Alex 0", "show Alex").contains("helmet: empty\n"));
		String shown = run("show Alex");
		// Clicks are cancelled, so the menu stays open with the same contents afterwards.
		assertTrue(shown.endsWith(menu));
		// Clicking the empty menu slot 5 changes nothing.
		assertEquals(shown, run("click Alex 5", "show Alex"));
		String refused = run("join Bob", "use Bob 8", "show Bob");
		assertTrue(refused.startsWith("[Bob] " + denied + "\n"));
		assertFalse(refused.contains("open: "));
	}
}
