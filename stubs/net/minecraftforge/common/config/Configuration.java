package net.minecraftforge.common.config;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.Properties;

// Stand-in for Forge's config file: keeps "category.key" values as java.util.Properties.
public class Configuration {
	public static final String CATEGORY_GENERAL = "general";
	private final File file;
	private final Properties saved = new Properties(), values = new Properties();

	public Configuration(File file) {
		this.file = file;
	}

	public void load() {
		try (Reader in = new FileReader(file)) {
			saved.load(in);
			values.putAll(saved);
		} catch (IOException e) {
			// no file yet: the first save writes the defaults
		}
	}

	public ConfigCategory getCategory(String name) {
		ConfigCategory category = new ConfigCategory();
		for (String key : values.stringPropertyNames()) {
			if (key.startsWith(name + ".")) {
				category.put(key, new Property(values, key));
			}
		}
		return category;
	}

	/**
	 * The comment argument is ignored here; Forge keeps it on the property and writes it into the
	 * config file.
	 */
	public Property get(String category, String key, boolean defaultValue, String comment) {
		key = category + "." + key;
		if (!values.containsKey(key)) {
			values.setProperty(key, String.valueOf(defaultValue));
		}
		return new Property(values, key);
	}

	public boolean hasChanged() {
		return !values.equals(saved);
	}

	public void save() {
		saved.putAll(values);
		file.getAbsoluteFile().getParentFile().mkdirs();
		try (Writer out = new FileWriter(file)) {
			saved.store(out, null);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public String toString() {
		return file.getAbsolutePath();
	}
}
