// Minecraft stand-in.
package net.minecraft.world.level.block;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public record Block(String name, int signal, int light) {
	public static final Block AIR = new Block("Air", 0, 0);

	/**
	 * Literal here; Minecraft returns translatable.
	 */
	public MutableComponent getName() { return Component.literal(name); }
}
