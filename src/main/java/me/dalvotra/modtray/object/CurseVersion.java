/*
 * Pairs one Minecraft version key from the Curse data with its file list. CurseObject builds one
 * for each entry, and the list is kept as given, not copied.
 */
package me.dalvotra.modtray.object;

import java.util.List;

public class CurseVersion {
	private String minecraftVersion;
	private List<CurseDownload> downloads;
	
	public CurseVersion(String minecraftVersion, List<CurseDownload> downloads){
		this.minecraftVersion = minecraftVersion;
		this.downloads = downloads;
	}
	
	public String getMinecraftVersion() {
		return minecraftVersion;
	}
	
	public List<CurseDownload> getCompatableDownloads() {
		return downloads;
	}
}
