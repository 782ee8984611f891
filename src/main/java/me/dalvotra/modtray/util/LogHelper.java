/*
 * Static wrapper around one log4j logger named after the mod. The array overload logs each string
 * as its own entry at the same level, and logException attaches the throwable at ERROR.
 */
package me.dalvotra.modtray.util;

import me.dalvotra.modtray.Reference;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.Logger;

public class LogHelper {
	private static Logger logger = (Logger) LogManager.getLogger(Reference.NAME);
	
	public static void init(){
		logger.log(Level.INFO, "Logger initialized. Welcome!");
	}
	
	public static void log(Level level, String message){
		logger.log(level, message);
	}
	
	public static void log(Level level, String[] message){
		for(String s : message){
			log(level, s);
		}
	}
	
	public static Logger getLogger() {
		return logger;
	}
	public static void logException(String msg, Throwable t){
		logger.log(Level.ERROR, msg, t);
	}
}
