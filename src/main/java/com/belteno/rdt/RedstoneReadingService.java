/*
 * Reads redstone data for the block a player is looking at and is shared by the client overlay and
 * the server auto-scan. readTargetData casts a ray from the player and packs the block's values
 * into a ReadingData record. readTargetBlock and formatReading turn that record into a chat
 * message, and getSignalColor maps a signal strength to a colour. The class keeps no state.
 */
package com.belteno.rdt;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.RepeaterBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public final class RedstoneReadingService {
    private RedstoneReadingService() {
    }

    public static Component readTargetBlock(ServerPlayer player) {
        ReadingData readingData = readTargetData(player);
        if (readingData == null) {
            return Component.translatable("message.redstonedebugtoolkit.no_target").withStyle(ChatFormatting.RED);
        }
        return formatReading(readingData).withStyle(ChatFormatting.YELLOW);
    }

    public static ReadingData readTargetData(Player player) {
        // Picks up to 20 blocks along the view, with a partial tick of 0 and fluids not counted as
        // hits.
        HitResult hitResult = player.pick(20.0D, 0.0F, false);
        // Returns null for anything other than a block hit, including a miss, and callers render
        // that as "no target".
        if (!(hitResult instanceof BlockHitResult blockHitResult) || hitResult.getType() == HitResult.Type.MISS) {
            return null;
        }

        Level level = player.level();
        BlockPos pos = blockHitResult.getBlockPos();
        BlockState state = level.getBlockState(pos);
        // The emitted signal is sampled for Direction.UP only, while getBestNeighborSignal takes
        // the strongest signal arriving from any side.
        int emittedSignal = state.getSignal(level, pos, Direction.UP);
        int neighborSignal = level.getBestNeighborSignal(pos);
        int lightLevel = state.getLightEmission(level, pos);
        // -1 marks a block without a repeater delay property.
        int repeaterDelay = state.hasProperty(RepeaterBlock.DELAY) ? state.getValue(RepeaterBlock.DELAY) : -1;
        return new ReadingData(state.getBlock().getName(), emittedSignal, neighborSignal, lightLevel, repeaterDelay);
    }

    /**
     * Only the name and the two signal values go into the message; light and delay are left out.
     */
    public static MutableComponent formatReading(ReadingData readingData) {
        return Component.translatable(
                "message.redstonedebugtoolkit.reading",
                readingData.blockName(),
                readingData.emittedSignal(),
                readingData.neighborSignal());
    }

    /**
     * 0 or less is grey, 1 to 7 yellow, 8 to 14 orange and 15 or more red; the result carries no
     * alpha byte.
     */
    public static int getSignalColor(int signal) {
        if (signal <= 0) {
            return 0xA0A0A0;
        }
        if (signal <= 7) {
            return 0xFFE066;
        }
        if (signal <= 14) {
            return 0xFF9F43;
        }
        return 0xFF5555;
    }

    public record ReadingData(Component blockName, int emittedSignal, int neighborSignal, int lightLevel, int repeaterDelay) {
    }
}
