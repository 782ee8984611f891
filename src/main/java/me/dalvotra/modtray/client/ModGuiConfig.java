/*
 * Forge config screen that lists the general category's properties for this mod. Both restart
 * flags are set, so edits are marked as needing a world and a game restart. The title is the
 * abridged path of the config file.
 */
package me.dalvotra.modtray.client;

import me.dalvotra.modtray.Reference;
import me.dalvotra.modtray.configuration.ConfigurationHandler;

import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.config.ConfigElement;
import net.minecraftforge.fml.client.config.GuiConfig;

public class ModGuiConfig extends GuiConfig {

	public ModGuiConfig(GuiScreen parentScreen) {
		super(parentScreen, new ConfigElement(ConfigurationHandler.config.getCategory("general")).getChildElements(), Reference.MODID, true, true, GuiConfig.getAbridgedConfigPath(ConfigurationHandler.config.toString()));
	}

}
