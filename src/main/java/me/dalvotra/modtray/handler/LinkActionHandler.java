/*
 * Opens a web address in the desktop browser when its menu item fires. The address comes from a
 * mod's metadata url or, through a subclass, from a plain string. A malformed address, or a
 * desktop that cannot browse, is logged and not thrown.
 */
package me.dalvotra.modtray.handler;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URI;

import me.dalvotra.modtray.util.LogHelper;

import net.minecraftforge.fml.common.ModContainer;

public class LinkActionHandler implements ActionListener {
	private String url;
	
	public LinkActionHandler(ModContainer mod){
		this(mod.getMetadata().url);
	}
	
	protected LinkActionHandler(String url){
		this.url = url;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			Desktop.getDesktop().browse(new URI(url));
		} catch (Exception e1) {
			LogHelper.logException("Could not open " + url, e1);
		}
	}
}
