package net.minecraftforge.fml.common.event;

import java.io.File;

import net.minecraftforge.fml.relauncher.Side;

// Stand-in for Forge's pre-initialization event.
public class FMLPreInitializationEvent {
	private final Side side;
	private final File configFile;

	public FMLPreInitializationEvent(Side side, File configFile) {
		this.side = side;
		this.configFile = configFile;
	}

	public Side getSide() {
		return side;
	}

	/**
	 * Gives back the file passed in; Forge builds it from the config folder and the mod id.
	 */
	public File getSuggestedConfigurationFile() {
		return configFile;
	}
}
