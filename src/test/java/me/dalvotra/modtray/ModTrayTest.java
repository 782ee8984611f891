/*
 * Runs the mod through start-up, its config screen and its tray menu, checking the saved config
 * file, handler flags, menu labels and menu actions. A local HTTP server, reached through the
 * http.proxy properties, answers the Curse data requests. start() resets the mod's static state so
 * each run reads a fresh config file. openTray builds on start(), and describe and click read and
 * drive the menu it returns.
 */
package me.dalvotra.modtray;

import static org.junit.Assert.*;

import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.SystemTray;
import java.awt.TrayIcon;
import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import li.mcf.widget.WidgetServer;
import me.dalvotra.modtray.configuration.ConfigurationHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.client.IModGuiFactory;
import net.minecraftforge.fml.client.config.GuiConfig;
import net.minecraftforge.fml.client.config.IConfigElement;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

public class ModTrayTest {
	/**
	 * BROWSER_LOG must be set, because new File(null) throws and class initialization then fails.
	 */
	private static final File CONFIG = new File("target/mattsmodtray.cfg"), BROWSER_LOG = new File(System.getenv("BROWSER_LOG"));
	private static int widgetPort;

	@BeforeClass
	public static void loadMods() throws Exception {
		widgetPort = WidgetServer.start(0, new File("stubs/widget")).getAddress().getPort();
		// Only the host is set here; each openTray call sets the port, and that decides whether
		// fetches reach the widget server.
		System.setProperty("http.proxyHost", "localhost");
		// Loaded once per class, since each load appends to the loader's shared mod list.
		Loader.instance().addMods("stubs/mods.json");
		BROWSER_LOG.delete();
	}

	private static boolean start(Side side, String settings) throws Exception {
		CONFIG.delete();
		if (settings != null) {
			Files.write(CONFIG.toPath(), settings.getBytes());
		}
		// Both are static and survive between runs, so each start resets them.
		ConfigurationHandler.config = null;
		ModTray.trayEnabled = true;
		new ModTray().preInitialization(new FMLPreInitializationEvent(side, CONFIG));
		return ModTray.trayEnabled;
	}

	private static String saved() throws Exception {
		return new String(Files.readAllBytes(CONFIG.toPath()));
	}

	@Test
	public void startUpWritesDefaultsAndFollowsTheSettings() throws Exception {
		assertTrue(start(Side.CLIENT, null));
		assertTrue(saved().contains("Server=false") && saved().contains("Client=true") && saved().contains("Link=true"));
		// Client with client activation off, then server with defaults, then server with server
		// activation on: false, false, true.
		assertFalse(start(Side.CLIENT, "general.Activate\\ On\\ Client=false"));
		assertFalse(start(Side.SERVER, null));
		assertTrue(start(Side.SERVER, "general.Activate\\ On\\ Server=true"));
	}

	@Test
	public void configScreenSavesTheSettingOnDoneForThisModOnly() throws Exception {
		start(Side.CLIENT, null);
		IModGuiFactory factory = (IModGuiFactory) Class.forName(Reference.GUI_FACTORY).newInstance();
		GuiConfig screen = (GuiConfig) factory.mainConfigGuiClass().getConstructor(GuiScreen.class).newInstance(new GuiScreen());
		for (IConfigElement element : screen.configElements) {
			if (element.getName().equals("Activate On Client")) {
				element.set(false);
			}
		}
		// Done on a screen for another mod id must leave enableOnClient true; only this mod's own
		// screen applies the change and saves Client=false.
		new GuiConfig(null, screen.configElements, "othermod", false, false, "").done();
		assertTrue(ConfigurationHandler.enableOnClient);
		screen.done();
		assertFalse(ConfigurationHandler.enableOnClient);
		assertTrue(saved().contains("Client=false"));
	}

	private static Menu openTray(int widgetPort) throws Exception {
		System.setProperty("http.proxyPort", String.valueOf(widgetPort));
		start(Side.CLIENT, null);
		new ModTray().postInitialization(null);
		// The empty task returns only after the tasks already queued on the Swing event thread
		// have run.
		SwingUtilities.invokeAndWait(new Runnable() {
			@Override
			public void run() {
			}
		});
		TrayIcon[] icons = SystemTray.getSystemTray().getTrayIcons();
		return icons[icons.length - 1].getPopupMenu();
	}

	/**
	 * Writes the label, then any items in brackets with commas between them: a Menu A with items x
	 * and y gives A[x,y], and an empty Menu B gives B].
	 */
	private static String describe(MenuItem item) {
		String text = item.getLabel();
		if (item instanceof Menu) {
			Menu menu = (Menu) item;
			for (int i = 0; i < menu.getItemCount(); i++) {
				text += (i == 0 ? "[" : ",") + describe(menu.getItem(i));
			}
			text += "]";
		}
		return text;
	}

	@Test
	public void trayMenuListsTheModsWithTheirCurseData() throws Exception {
		assertEquals("[Mod Version: BETA-0.2.3,-,3 mods active"
				+ "[Example Chests[Version: 1.8-2.1.0,Author: Robin,-,Mod Website],"
				+ "Sample Items[Version: 1.8-1.4,Various Authors[Kim,Lee],-,Curse[Sample Items,Project Page,-,Cosmetic,12 like(s),3 favorite(s),-,"
				+ "Versions[1.8[sample-items-1.8-1.4.jar,sample-items-1.8-1.3.jar],1.7.10[sample-items-1.7.10-1.2.jar]]]],"
				+ "Quiet Mod[Version: 0.3,-]],-,Quit Minecraft]", describe(openTray(widgetPort)));
		// Port 1 sends fetches away from the widget server, so the Curse entries fall back to
		// empty text and zero counts.
		assertTrue(describe(openTray(1)).contains("Curse[,Project Page,-,,0 like(s),0 favorite(s),-,Versions]"));
	}

	/**
	 * Follows each index into the next submenu and dispatches an action event to the item reached;
	 * click(tray, 2, 0, 3) reaches Mod Website.
	 */
	private static void click(Menu menu, int... path) {
		MenuItem item = menu;
		for (int index : path) {
			item = ((Menu) item).getItem(index);
		}
		item.dispatchEvent(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, ""));
	}

	private static void assertOpened(String url) throws Exception {
		String log = "";
		// Polls up to 100 times, 100 ms apart; requiring the newline stops a longer URL with the
		// same prefix from matching.
		for (int i = 0; i < 100 && !log.contains(url + "\n"); i++) {
			Thread.sleep(100);
			log = BROWSER_LOG.exists() ? new String(Files.readAllBytes(BROWSER_LOG.toPath())) : "";
		}
		assertTrue(log.contains(url + "\n"));
	}

	@Test
	public void trayItemsOpenLinksAndQuitTheGame() throws Exception {
		Menu tray = openTray(widgetPort);
		click(tray, 2, 0, 3);
		assertOpened("http://example.com/examplechests");
		click(tray, 2, 1, 3, 1);
		assertOpened("http://minecraft.curseforge.com/projects/sample-items");
		// Top item 4 is Quit Minecraft. It stops the client, and once isOnServer is set, it stops
		// the server.
		click(tray, 4);
		assertFalse(Minecraft.func_71410_x().running);
		ModTray.isOnServer = true;
		click(tray, 4);
		assertFalse(MinecraftServer.func_71276_C().running);
	}
}
