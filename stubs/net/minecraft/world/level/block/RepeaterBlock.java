// Minecraft stand-in.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.IntegerProperty;

public final class RepeaterBlock {
	public static final IntegerProperty DELAY = new IntegerProperty("delay");
}
