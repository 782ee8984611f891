/*
 * Holds the mod's three enable switches as static fields loaded from the Forge configuration file.
 * It reloads them when the in-game config screen reports a change for this mod id. The first
 * constructor call opens and loads the file, and later calls only register another listener.
 */
package me.dalvotra.modtray.configuration;

import me.dalvotra.modtray.Reference;
import me.dalvotra.modtray.util.LogHelper;

import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.apache.logging.log4j.Level;

public class ConfigurationHandler {
	public static Configuration config;
	
	public static boolean enableOnServer;
	public static boolean enableOnClient;
	public static boolean enableCurseLinkParsing;
	
	public ConfigurationHandler(FMLPreInitializationEvent event){
		// Registering on the FML bus is what lets configurationChangedEvent receive change events.
		FMLCommonHandler.instance().bus().register(this);
			
        // The guard means the file is loaded once; ModGuiConfig later reads this same static
        // config.
        if(config == null){
            config = new Configuration(event.getSuggestedConfigurationFile());
            config.load();
            loadConfig();
        }
	}
	
	@SubscribeEvent
	public void configurationChangedEvent(ConfigChangedEvent.OnConfigChangedEvent event){
        if(event.modID.equalsIgnoreCase(Reference.MODID)){
        	LogHelper.log(Level.INFO, "Reloading Config...");
            loadConfig();
        }
    }
	
	public void loadConfig(){
		// get adds the property with its default and comment when it is missing, and getBoolean
		// falls back to the given default for unparsable values.
		enableOnServer = config.get(Configuration.CATEGORY_GENERAL,"Activate On Server", false, "Always disable when on headless! On non-headless feel free to activate.").getBoolean(false);
		enableOnClient = config.get(Configuration.CATEGORY_GENERAL,"Activate On Client", true, "Enable taskbar on client").getBoolean(true);
		enableCurseLinkParsing = config.get(Configuration.CATEGORY_GENERAL,"Parse Curse Link", true , "Enable link parsing from curse (note: may impact startup times)").getBoolean(true);
		
		// Writes only when values were added or changed; for example, the first run creates the
		// file with all three defaults.
		if(config.hasChanged()){
			config.save();
		}
	}
}
