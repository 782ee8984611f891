package net.minecraftforge.fml.common;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Forge's mod metadata, as read from an mcmod.info-style entry.
public class ModMetadata {
	public String name, version, url = "";
	public List<String> authorList = new ArrayList<String>();
}
