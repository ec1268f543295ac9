// Minecraft stand-in. A repeater's DELAY is the only property here.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public record BlockState(Block getBlock, Integer delay) {
	public boolean isAir() { return getBlock == Block.AIR; }
	public int getSignal(Level level, BlockPos pos, Direction direction) { return getBlock.signal(); }
	public int getLightEmission(Level level, BlockPos pos) { return getBlock.light(); }
	/**
	 * Ignores which property is asked; a set delay makes any property present.
	 */
	public boolean hasProperty(IntegerProperty property) { return delay != null; }
	public int getValue(IntegerProperty property) { return delay; }
}
