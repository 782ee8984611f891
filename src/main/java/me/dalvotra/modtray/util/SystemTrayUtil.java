/*
 * Builds an AWT tray icon whose popup menu lists each mod in the given list with its version, its
 * authors, and either a Curse submenu or a website link, plus a quit item. The constructor stores
 * the list and schedules initIcon on the event dispatch thread, so the tray appears only after the
 * constructor returns. For Curse-hosted mods with parsing enabled, a widget JSON URL is derived
 * from the metadata URL and read through CurseObject.
 */
package me.dalvotra.modtray.util;

import java.awt.AWTException;
import java.awt.Image;
import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.SystemTray;
import java.awt.TrayIcon;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import me.dalvotra.modtray.ModTray;
import me.dalvotra.modtray.Reference;
import me.dalvotra.modtray.configuration.ConfigurationHandler;
import me.dalvotra.modtray.handler.CurseLinkActionHandler;
import me.dalvotra.modtray.handler.LinkActionHandler;
import me.dalvotra.modtray.object.CurseObject;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.ModContainer;

import org.apache.logging.log4j.Level;

public class SystemTrayUtil {
	public List<ModContainer> modList;
	/**
	 * Static counter shared by all instances; initIcon uses it as the index of the mod menu being
	 * built.
	 */
	public static int i = 0;
	
	public SystemTrayUtil(List<ModContainer> list){
		modList = list;
		
		// Turns off bold fonts in Swing's Metal look and feel before any menu exists.
		UIManager.put("swing.boldMetal", Boolean.FALSE); 
		SwingUtilities.invokeLater(new Runnable() {

			@Override
			public void run() {
		        initIcon();
			}
			
		});
	}
	
	private void initIcon() {
		// Without tray support, no icon or menu is built at all.
		if (!SystemTray.isSupported()) {
		    System.out.println("SystemTray is not supported");
		    return;
		}
		final PopupMenu popup = new PopupMenu();
		final TrayIcon trayIcon = new TrayIcon(createImage("/images/minecraft-icon.png", "tray icon"));
	    final SystemTray tray = SystemTray.getSystemTray();
		
	    trayIcon.setToolTip("Matt's Mod Tray");
		
		//List of mods (any in there is active)
	    java.awt.Menu mods = new java.awt.Menu(modList.size() + " mods active");
	    
	    //version
	    java.awt.MenuItem modVersion = new java.awt.MenuItem("Mod Version: " + Reference.VERSION);
	    modVersion.setEnabled(false);
	    
	    //list of mods menus with links and available data
	    java.awt.Menu[] modMenus = new java.awt.Menu[modList.size()];
	    
	    // Builds one submenu per mod in list order and adds it to the mods menu at the end of each
	    // pass.
	    for(i = 0; i < modList.size(); i++){
	    	ModContainer mod = modList.get(i);
	    	
	    	modMenus[i] = new java.awt.Menu(mod.getName());
	    	
	    	java.awt.MenuItem version = new java.awt.MenuItem("Version: " + mod.getVersion());
	    	version.setEnabled(false);
	    	modMenus[i].add(version);
	    	
	    	// A single author becomes a plain item and several authors get a submenu, while an
	    	// empty list adds nothing.
	    	if(mod.getMetadata().authorList.size() == 1){
		    	java.awt.MenuItem author = new java.awt.MenuItem("Author: " + mod.getMetadata().authorList.get(0));
	    		modMenus[i].add(author);
	    	} else if(mod.getMetadata().authorList.size() > 1){
	    		//various authors
	    		java.awt.Menu authorList = new java.awt.Menu("Various Authors");
	    		
	    		for(int j = 0; j < mod.getMetadata().authorList.size(); j++){
	    			java.awt.MenuItem author = new java.awt.MenuItem(mod.getMetadata().authorList.get(j));
	    			authorList.add(author);
	    		}
	    		modMenus[i].add(authorList);
	    	}
	    	
	    	modMenus[i].addSeparator();
    		
	    	try {
	    		//is curse parsing enabled and is there a curse url?
				if (ConfigurationHandler.enableCurseLinkParsing & mod.getMetadata().url.contains("curse.com")) {
					String url = "";
					
					if(mod.getMetadata().url.contains("curse.com")){
						StringBuilder builder = new StringBuilder();
						String [] urlParts = mod.getMetadata().url.split("curse.com/");

						for(int i = 1; i < urlParts.length; i++){
							builder.append(urlParts[i]);
						}
						
						url = "http://widget.mcf.li/" + builder.toString() + ".json";
					}

					CurseObject object = new CurseObject(url);
					java.awt.Menu curseMenu = new java.awt.Menu("Curse");
					java.awt.MenuItem modTitle = new java.awt.MenuItem(object.getTitle());
					java.awt.MenuItem modCategory = new java.awt.MenuItem(object.getCategory());
					java.awt.MenuItem modLikes = new java.awt.MenuItem(object.getLikes() + " like(s)");
					java.awt.MenuItem modFavorites = new java.awt.MenuItem(object.getFavorites() + " favorite(s)");
					java.awt.MenuItem modProjectUrl = new java.awt.MenuItem("Project Page");
					
					modCategory.setEnabled(false);
					// The title and project items open links, while category, likes and favorites
					// are disabled and only display data.
					modTitle.addActionListener(new CurseLinkActionHandler(object.getUrl()));
					modProjectUrl.addActionListener(new CurseLinkActionHandler(object.getProjectUrl()));
					modLikes.setEnabled(false);
					modFavorites.setEnabled(false);
					
					java.awt.Menu modVersions = new java.awt.Menu("Versions");
					
					// Nests one submenu per Minecraft version, and each one lists the names of its
					// compatible downloads.
					for(int i = 0; i < object.getModsByVersion().size(); i++){
						java.awt.Menu minecraftVersionMenu = new java.awt.Menu(object.getModsByVersion().get(i).getMinecraftVersion());
						
						for(int j = 0; j < object.getModsByVersion().get(i).getCompatableDownloads().size(); j++){
							java.awt.MenuItem downloadVersionItem = new java.awt.MenuItem(object.getModsByVersion().get(i).getCompatableDownloads().get(j).getName());
							
							minecraftVersionMenu.add(downloadVersionItem);
						}
						
						modVersions.add(minecraftVersionMenu);
					}
					
					curseMenu.add(modTitle);
					curseMenu.add(modProjectUrl);
					curseMenu.addSeparator();
					curseMenu.add(modCategory);
					curseMenu.add(modLikes);
					curseMenu.add(modFavorites);
					curseMenu.addSeparator();
					
					curseMenu.add(modVersions);
					
					// The loop-local i variables above are out of scope here, so this i is again
					// the static counter of the current mod.
					modMenus[i].add(curseMenu);
				} else {
					// Only offer the website link if the URL is valid
					URL url = new URL(mod.getMetadata().url);
					java.awt.MenuItem linkItem = new java.awt.MenuItem("Mod Website");
					linkItem.addActionListener(new LinkActionHandler(mod));
					
					modMenus[i].add(linkItem);
				}
			} catch (MalformedURLException e1) {
				//NOT A VALID URL!
			}
	    	
	    	mods.add(modMenus[i]);
	    }
	    
		// Stops whichever side preInitialization recorded in ModTray.isOnServer.
		MenuItem quitItem = new MenuItem("Quit Minecraft");
	    quitItem.addActionListener(new ActionListener() {
			@Override
		    public void actionPerformed(ActionEvent e) {
		    	LogHelper.log(Level.INFO, "Shutting down Minecraft!");
		    	if(ModTray.isOnServer){
		    		MinecraftServer.func_71276_C().func_71263_m();
		    	} else{
			    	Minecraft.func_71410_x().func_71400_g();
		    	}
		    }
		});
	    
	    popup.add(modVersion);
	    popup.addSeparator();
	    popup.add(mods);
	    popup.addSeparator();
	    popup.add(quitItem);

	    trayIcon.setPopupMenu(popup);

	    try {
	        // Adding fails with AWTException when the desktop offers no tray; the failure is
	        // printed and the icon is dropped.
	        tray.add(trayIcon);
	    } catch (AWTException e1) {
	        System.out.println("TrayIcon could not be added.");
	        return;
	    }
	}
	
	/**
	 * The leading slash resolves the path from the classpath root. A missing resource is reported
	 * on stderr and yields null.
	 */
	protected static Image createImage(String path, String description) {
		URL imageURL = SystemTrayUtil.class.getResource(path);
		if (imageURL == null) {
			System.err.println("Resource not found: " + path);
		    return null;
		} else {
			return (new ImageIcon(imageURL, description)).getImage();
		}
	}
}
