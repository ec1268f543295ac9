// Minecraft stand-in.
package net.minecraft.world.entity.player;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class Player {
	public Level level;
	public UUID uuid = UUID.randomUUID();
	public int tickCount;
	public BlockPos eye = new BlockPos(0, 66, 0);
	public Direction look = Direction.DOWN;
	public Component chat;
	public Component actionBar;

	public UUID getUUID() { return uuid; }
	public Level level() { return level; }

	/** Steps block by block along the look from the eye; the stand-in level holds no fluids. */
	public HitResult pick(double distance, float partialTicks, boolean fluids) {
		BlockPos pos = eye;
		// Ignores partialTicks and walks whole blocks along one axis, where Minecraft traces a ray
		// from the eye.
		for (int step = 1; step <= distance; step++) {
			pos = pos.relative(look);
			if (!level.getBlockState(pos).isAir()) {
				return new BlockHitResult(HitResult.Type.BLOCK, pos);
			}
		}
		return new BlockHitResult(HitResult.Type.MISS, pos);
	}

	public void displayClientMessage(Component message, boolean actionBar) {
		if (actionBar) {
			this.actionBar = message;
		} else {
			chat = message;
		}
	}
}
