package net.minecraftforge.fml.relauncher;

// Stand-in for Forge's game side.
public enum Side {
	CLIENT, SERVER;

	public boolean isServer() {
		return this == SERVER;
	}
}
