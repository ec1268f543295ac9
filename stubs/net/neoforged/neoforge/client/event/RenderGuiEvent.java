// NeoForge stand-in.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.neoforged.bus.api.Event;

public abstract class RenderGuiEvent {
	public static class Post extends Event {
		/**
		 * Makes its own GuiGraphics; NeoForge hands the event the game's.
		 */
		private final GuiGraphics guiGraphics = new GuiGraphics();

		public GuiGraphics getGuiGraphics() { return guiGraphics; }
	}
}
