/*
 * Downloads a mod's Curse JSON when constructed and maps it with Gson onto the private Record. It
 * exposes the title, category, counts, links and one CurseVersion for each versions entry. Any
 * exception while reading leaves an empty Record, so getters give empty strings and zeros, and the
 * version list stays empty unless entries were already added.
 */
package me.dalvotra.modtray.object;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.dalvotra.modtray.util.LogHelper;

import com.google.gson.Gson;

public class CurseObject {
	private Record record;
	private List<CurseVersion> modsByVersion = new ArrayList<CurseVersion>();
	
	public CurseObject(String url){
		try {
			Reader in = new InputStreamReader(new URL(url).openStream(), "UTF-8");
			record = new Gson().fromJson(in, Record.class);
			in.close();
			
			for(Map.Entry<String, List<CurseDownload>> version : record.versions.entrySet()){
				modsByVersion.add(new CurseVersion(version.getKey(), version.getValue()));
			}
		} catch (Exception e) {
			record = new Record();
			LogHelper.logException("Could not read the Curse data at " + url, e);
		}
	}
	
	public String getTitle() {
		return record.title;
	}
	
	public String getCategory() {
		return record.category;
	}
	
	public int getLikes() {
		return record.likes;
	}
	
	public int getFavorites() {
		return record.favorites;
	}
	
	public String getUrl() {
		return record.url;
	}
	
	public String getProjectUrl() {
		return record.project_url;
	}
	
	public List<CurseVersion> getModsByVersion() {
		return modsByVersion;
	}
	
	private static class Record {
		/**
		 * Gson keeps these defaults for keys the JSON leaves out, and a failed read leaves all of
		 * them.
		 */
		String title = "", category = "", url = "", project_url = "";
		int likes, favorites;
		Map<String, List<CurseDownload>> versions = new LinkedHashMap<String, List<CurseDownload>>();
	}
}
