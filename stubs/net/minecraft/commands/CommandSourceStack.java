// Minecraft stand-in. The server console has no entity.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public record CommandSourceStack(Player getEntity) {
	public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
		if (getEntity instanceof ServerPlayer player) {
			return player;
		}
		throw new CommandSyntaxException("A player is required");
	}
}
