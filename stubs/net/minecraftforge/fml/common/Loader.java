package net.minecraftforge.fml.common;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import me.dalvotra.modtray.ModTray;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;

import com.google.gson.Gson;

// Stand-in for Forge's mod loader and the game's start: Loader <client|server> [mods file]
public class Loader {
	private static final Loader instance = new Loader();
	private final List<ModContainer> mods = new ArrayList<ModContainer>();

	public static Loader instance() {
		return instance;
	}

	public List<ModContainer> getActiveModList() {
		return mods;
	}

	/**
	 * Forge finds mods itself; here they come only from a JSON array of metadata, and each call
	 * appends to the same list.
	 */
	public void addMods(String modsFile) throws Exception {
		Reader in = new FileReader(modsFile);
		for (ModMetadata metadata : new Gson().fromJson(in, ModMetadata[].class)) {
			mods.add(new ModContainer(metadata));
		}
		in.close();
	}

	public static void main(String[] args) throws Exception {
		System.setProperty("org.apache.logging.log4j.level", "INFO");
		if (args.length > 1) {
			instance.addMods(args[1]);
		}
		boolean server = args[0].equals("server");
		ModTray mod = new ModTray();
		mod.preInitialization(new FMLPreInitializationEvent(server ? Side.SERVER : Side.CLIENT, new File("config/mattsmodtray.cfg")));
		mod.postInitialization(new FMLPostInitializationEvent());
		while (server ? MinecraftServer.func_71276_C().running : Minecraft.func_71410_x().running) {
			Thread.sleep(100);
		}
		System.exit(0);
	}
}
