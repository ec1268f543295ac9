// Minecraft stand-in.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();

	public void setBlock(BlockPos pos, BlockState state) { blocks.put(pos, state); }
	public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, new BlockState(Block.AIR, null)); }

	public int getBestNeighborSignal(BlockPos pos) {
		int best = 0;
		for (Direction side : Direction.values()) {
			BlockPos neighbor = pos.relative(side);
			// Reads each neighbour's own signal; Minecraft's version also counts power passed
			// through a conductive neighbour.
			best = Math.max(best, getBlockState(neighbor).getSignal(this, neighbor, side));
		}
		return best;
	}
}
