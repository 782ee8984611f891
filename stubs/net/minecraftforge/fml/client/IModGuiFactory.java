package net.minecraftforge.fml.client;

import net.minecraft.client.gui.GuiScreen;

// Stand-in for Forge's mod config screen factory.
public interface IModGuiFactory {
	Class<? extends GuiScreen> mainConfigGuiClass();
}
