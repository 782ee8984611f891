/*
 * One file entry in a Curse version list; Gson fills name by reflection.
 */
package me.dalvotra.modtray.object;

public class CurseDownload {
	private String name;
	
	public String getName() {
		return name;
	}
}
