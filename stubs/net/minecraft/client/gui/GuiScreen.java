package net.minecraft.client.gui;

// Stand-in for Minecraft's screen.
public class GuiScreen {}
