/*
 * Adds a "/rdt toggle" command and a per-player tick handler that together give players periodic
 * readings of their target block. The command adds or removes the caller's UUID in
 * AUTO_SCAN_PLAYERS, a concurrent set that is the only shared state. Every 20 ticks the tick
 * handler sends each player in that set an action-bar reading from RedstoneReadingService. Entries
 * leave the set only when the player runs the toggle again.
 */
package com.belteno.rdt;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public final class ServerEvents {
    private static final Set<UUID> AUTO_SCAN_PLAYERS = ConcurrentHashMap.newKeySet();

    private ServerEvents() {
    }

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        LiteralArgumentBuilder<CommandSourceStack> command = Commands.literal("rdt")
                .then(Commands.literal("toggle")
                        .requires(source -> source.getEntity() instanceof ServerPlayer)
                        .executes(context -> {
                            ServerPlayer player = context.getSource().getPlayerOrException();
                            UUID uuid = player.getUUID();
                            boolean enabled;
                            // Membership decides the direction: a present UUID is removed (off),
                            // an absent one is added (on).
                            if (AUTO_SCAN_PLAYERS.contains(uuid)) {
                                AUTO_SCAN_PLAYERS.remove(uuid);
                                enabled = false;
                            } else {
                                AUTO_SCAN_PLAYERS.add(uuid);
                                enabled = true;
                            }

                            // false sends the confirmation to chat, unlike the periodic reading,
                            // which goes to the action bar.
                            player.displayClientMessage(
                                    Component.translatable(enabled
                                            ? "commands.redstonedebugtoolkit.toggle.on"
                                            : "commands.redstonedebugtoolkit.toggle.off"),
                                    false);
                            return Command.SINGLE_SUCCESS;
                        }));

        event.getDispatcher().register(command);
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        // Runs the scan once every 20 ticks of the player's own tick count, and this cheap check
        // comes before the set lookup.
        if (player.tickCount % 20 != 0) {
            return;
        }

        if (!AUTO_SCAN_PLAYERS.contains(player.getUUID())) {
            return;
        }

        // true shows the reading in the action bar, so each new reading replaces the last one
        // instead of filling chat.
        player.displayClientMessage(RedstoneReadingService.readTargetBlock(player), true);
    }
}
