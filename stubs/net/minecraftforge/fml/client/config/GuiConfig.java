package net.minecraftforge.fml.client.config;

import java.util.List;

import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;

// Stand-in for Forge's config screen: holds the entries; done() stands for its Done button.
public class GuiConfig extends GuiScreen {
	public final List<IConfigElement> configElements;
	public final String modID, title;

	/**
	 * The parent screen and both restart flags are ignored here; Forge's screen keeps and uses
	 * them.
	 */
	public GuiConfig(GuiScreen parentScreen, List<IConfigElement> configElements, String modID, boolean allRequireWorldRestart, boolean allRequireMcRestart, String title) {
		this.configElements = configElements;
		this.modID = modID;
		this.title = title;
	}

	public static String getAbridgedConfigPath(String path) {
		return path.replace(System.getProperty("user.dir"), "");
	}

	public void done() throws Exception {
		FMLCommonHandler.instance().bus().post(new ConfigChangedEvent.OnConfigChangedEvent(modID));
	}
}
