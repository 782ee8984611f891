package net.minecraftforge.fml.client.event;

// Stand-in for Forge's config change events.
public class ConfigChangedEvent {
	public static class OnConfigChangedEvent {
		public final String modID;

		public OnConfigChangedEvent(String modID) {
			this.modID = modID;
		}
	}
}
