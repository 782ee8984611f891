package net.minecraft.server;

// Stand-in for the Minecraft server: only whether it still runs.
public class MinecraftServer {
	private static final MinecraftServer instance = new MinecraftServer();
	public volatile boolean running = true;

	public static MinecraftServer func_71276_C() {
		return instance;
	}

	public void func_71263_m() {
		running = false;
	}
}
