package net.minecraft.client;

// Stand-in for the Minecraft client: only whether it still runs.
public class Minecraft {
	private static final Minecraft instance = new Minecraft();
	public volatile boolean running = true;

	public static Minecraft func_71410_x() {
		return instance;
	}

	public void func_71400_g() {
		running = false;
	}
}
