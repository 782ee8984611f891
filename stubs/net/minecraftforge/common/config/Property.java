package net.minecraftforge.common.config;

import java.util.Properties;

import net.minecraftforge.fml.client.config.IConfigElement;

// Stand-in for Forge's config property, also its config screen entry.
public class Property implements IConfigElement {
	private final Properties values;
	private final String key;

	Property(Properties values, String key) {
		this.values = values;
		this.key = key;
	}

	public boolean getBoolean(boolean defaultValue) {
		return "true".equals(get()) || !"false".equals(get()) && defaultValue;
	}

	@Override
	public String getName() {
		return key.substring(key.indexOf('.') + 1);
	}

	@Override
	public Object get() {
		return values.getProperty(key);
	}

	@Override
	public void set(Object value) {
		values.setProperty(key, String.valueOf(value));
	}
}
