package net.minecraftforge.fml.common;

// Stand-in for Forge's loaded mod.
public class ModContainer {
	private final ModMetadata metadata;

	public ModContainer(ModMetadata metadata) {
		this.metadata = metadata;
	}

	public String getName() {
		return metadata.name;
	}

	public String getVersion() {
		return metadata.version;
	}

	public ModMetadata getMetadata() {
		return metadata;
	}
}
