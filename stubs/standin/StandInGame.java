// Stand-in for the game and NeoForge's loader, and the README's start: load() loads the mod as the
// loader does, in single player; main() plays a short round and prints what the player sees.
package standin;

import com.belteno.rdt.RedstoneDebugToolkitMod;
import com.google.gson.Gson;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.InputStreamReader;
import java.util.Map;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import org.lwjgl.glfw.GLFW;

public final class StandInGame {
	public static final ServerPlayer PLAYER = new ServerPlayer();
	public static final LocalPlayer CLIENT_PLAYER = new LocalPlayer();
	public static final BlockPos LAMP = new BlockPos(1, 64, 3);
	public static final BlockPos REPEATER = new BlockPos(-1, 64, 3);
	private static RegisterCommandsEvent commands;

	public static void load() throws Exception {
		PLAYER.level = new Level();
		PLAYER.level.setBlock(new BlockPos(0, 64, 3), new BlockState(new Block("Block of Redstone", 15, 0), null));
		PLAYER.level.setBlock(LAMP, new BlockState(new Block("Redstone Lamp", 0, 15), null));
		PLAYER.level.setBlock(REPEATER, new BlockState(new Block("Repeater", 0, 0), 3));
		CLIENT_PLAYER.level = PLAYER.level;
		CLIENT_PLAYER.uuid = PLAYER.uuid;
		Minecraft.getInstance().player = CLIENT_PLAYER;
		// Always the client dist; the real loader takes it from how the game was started.
		FMLEnvironment.dist = Dist.CLIENT;
		Component.LANGUAGE.putAll(new Gson().fromJson(new InputStreamReader(StandInGame.class.getResourceAsStream(
				"/assets/" + RedstoneDebugToolkitMod.class.getAnnotation(Mod.class).value() + "/lang/en_us.json")), Map.class));
		IEventBus modBus = BusBuilder.builder().build();
		// Calls only a constructor taking the mod bus; NeoForge can also pass a mod container or
		// the dist.
		RedstoneDebugToolkitMod.class.getConstructor(IEventBus.class).newInstance(modBus);
		modBus.post(new RegisterKeyMappingsEvent());
		commands = NeoForge.EVENT_BUS.post(new RegisterCommandsEvent());
	}

	/** Returns the chat message, or why the command was refused. */
	public static String run(String command, Player entity) {
		try {
			commands.getDispatcher().execute(command, new CommandSourceStack(entity));
			return entity.chat.getString();
		} catch (CommandSyntaxException e) {
			return "Refused: " + e.getMessage();
		}
	}

	/** Returns what the tick newly shows on the action bar. */
	public static String tick(Player player) {
		player.actionBar = null;
		player.tickCount++;
		// Posts only the Post event; the game posts Pre before it each tick.
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
		return player.actionBar == null ? "" : player.actionBar.getStyle() + " " + player.actionBar.getString();
	}

	public static void pressO() {
		Minecraft.getInstance().options.keyMappings.stream().filter(key -> key.key == GLFW.GLFW_KEY_O).forEach(KeyMapping::click);
	}

	/** Returns the overlay message, a line break and what the frame drew. */
	public static String renderFrame() {
		CLIENT_PLAYER.actionBar = null;
		// Posts only the Post render event, on a fresh recording GuiGraphics.
		String drawn = String.join("\n", NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post()).getGuiGraphics().drawn);
		return (CLIENT_PLAYER.actionBar == null ? "" : CLIENT_PLAYER.actionBar.getString()) + "\n" + drawn;
	}

	/** Both players look down at the block from two blocks above, or up for null. */
	public static void lookAt(BlockPos pos) {
		for (Player player : new Player[] {PLAYER, CLIENT_PLAYER}) {
			player.look = pos == null ? Direction.UP : Direction.DOWN;
			player.eye = pos == null ? player.eye : new BlockPos(pos.x(), pos.y() + 2, pos.z());
		}
	}

	public static String controls() {
		KeyMapping key = Minecraft.getInstance().options.keyMappings.get(0);
		return Component.translatable(key.name).getString() + " = " + (char) key.key + ", in "
				+ Component.translatable(key.category).getString();
	}

	public static void main(String[] args) throws Exception {
		load();
		System.out.println("Controls: " + controls() + "\n/rdt toggle: " + run("rdt toggle", PLAYER)
				+ "\n/rdt toggle by the server console: " + run("rdt toggle", null) + "\nAt the lamp:");
		lookAt(LAMP);
		for (int tick = 1; tick <= 60; tick++) {
			if (tick == 41) {
				pressO();
				lookAt(REPEATER);
				System.out.println("O pressed, at the repeater: " + renderFrame());
				lookAt(null);
				System.out.println("At the sky:" + renderFrame());
			}
			String shown = tick(PLAYER);
			if (!shown.isEmpty()) {
				System.out.println("Tick " + tick + ": " + shown);
			}
		}
	}
}
