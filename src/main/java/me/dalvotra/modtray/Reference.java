/*
 * Identifiers Forge reads through the @Mod annotation; GUI_FACTORY names the config screen factory
 * class.
 */
package me.dalvotra.modtray;

public class Reference {
	public static final String MODID = "mattsmodtray";
	public static final String NAME = "Matt's Mod Tray";
	public static final String VERSION = "BETA-0.2.3";
	public static final String GUI_FACTORY = "me.dalvotra.modtray.client.ModGuiFactory";
}
