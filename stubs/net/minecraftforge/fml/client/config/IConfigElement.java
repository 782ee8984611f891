package net.minecraftforge.fml.client.config;

// Stand-in for Forge's config screen entry.
public interface IConfigElement {
	String getName();

	Object get();

	void set(Object value);
}
