// Minecraft stand-in. No renderer; it keeps what was drawn.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;

public class GuiGraphics {
	public final List<String> drawn = new ArrayList<>();

	public void fill(int minX, int minY, int maxX, int maxY, int color) {
		drawn.add(String.format("fill %d,%d %d,%d %08X", minX, minY, maxX, maxY, color));
	}

	/**
	 * Ignores dropShadow and returns void, where Minecraft's returns int.
	 */
	public void drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
		drawn.add(String.format("%s %d,%d %06X", text.getString(), x, y, color));
	}
}
