/*
 * Forge entry point that decides during pre-initialization whether a system tray icon should
 * appear, then builds it after every mod has loaded. Pre-initialization starts logging, loads the
 * configuration into static flags and records the side. It then clears trayEnabled when the server
 * is headless or the current side is disabled in config. Post-initialization reads that flag and
 * hands the active mod list to SystemTrayUtil.
 */
package me.dalvotra.modtray;

import java.awt.GraphicsEnvironment;

import me.dalvotra.modtray.configuration.ConfigurationHandler;
import me.dalvotra.modtray.util.LogHelper;
import me.dalvotra.modtray.util.SystemTrayUtil;

import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.apache.logging.log4j.Level;

@Mod(modid = Reference.MODID, name = Reference.NAME, version = Reference.VERSION, guiFactory = Reference.GUI_FACTORY, acceptedMinecraftVersions = "[1.8]")
public class ModTray {
	/**
	 * Both are static. trayEnabled starts true and is only cleared below, while isOnServer is
	 * later read by the tray's quit action.
	 */
	public static boolean trayEnabled = true, isOnServer;
	public ConfigurationHandler configuration;
	
	@Mod.EventHandler
	public void preInitialization(FMLPreInitializationEvent event){
		LogHelper.init();
		// This must come before the checks below, because constructing the handler fills the
		// static enable flags they read.
		configuration = new ConfigurationHandler(event);
				
		isOnServer = event.getSide().isServer();
		
		if(isOnServer){
			LogHelper.log(Level.INFO, "Initializing on a server, checking config!");
			
			// A headless server cannot show a tray, so this overrides the config setting.
			if(GraphicsEnvironment.isHeadless()){
				LogHelper.log(Level.INFO, "Server is on headless OS, Force-Disabling");
				trayEnabled = false;
			} else{
				if(ConfigurationHandler.enableOnServer){
					LogHelper.log(Level.INFO, "Running non-headless and enabled in config, Enabling!");
				} else{
					LogHelper.log(Level.INFO, "Running non-headless and disabled in config, Disabling!");
					trayEnabled = false;
				}
			}
		} else{
			LogHelper.log(Level.INFO, "Initializing on Client");
			
			if(ConfigurationHandler.enableOnClient){
				LogHelper.log(Level.INFO, "Mod Running On Client!");
				
				// Other operating systems only get a log note; the tray stays enabled.
				if(!System.getProperty("os.name").startsWith("Windows")){		
					if(!System.getProperty("os.name").startsWith("mac")){		
						LogHelper.log(Level.INFO, "Note: This mod has only been tested on Windows and Mac! Please submit bugs to the forum.");
					}
				}
			} else{
				LogHelper.log(Level.INFO, "Client-side disabled in config, Disabling!");
				trayEnabled = false;
			}
		}
	}
	
	@Mod.EventHandler
	public void postInitialization(FMLPostInitializationEvent event){
		if(trayEnabled){
			new SystemTrayUtil(Loader.instance().getActiveModList());
		}		
	}
}
