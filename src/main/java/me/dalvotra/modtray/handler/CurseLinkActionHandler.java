/*
 * Exposes LinkActionHandler's protected URL constructor, so a plain address can back a menu link.
 */
package me.dalvotra.modtray.handler;

public class CurseLinkActionHandler extends LinkActionHandler {
	public CurseLinkActionHandler(String url){
		super(url);
	}
}
