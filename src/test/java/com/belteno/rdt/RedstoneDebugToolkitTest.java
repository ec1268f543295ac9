package com.belteno.rdt;

import static org.junit.jupiter.api.Assertions.*;
import static standin.StandInGame.*;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RedstoneDebugToolkitTest {
	private static final Minecraft MINECRAFT = Minecraft.getInstance();

	@BeforeAll
	static void loadTheMod() throws Exception {
		load();
	}

	/** Scan off, overlay on, looking at the lamp. */
	@BeforeEach
	void setUp() {
		MINECRAFT.options.hideGui = false;
		MINECRAFT.player = CLIENT_PLAYER;
		lookAt(LAMP);
		// A reply ending in on means this toggle just enrolled the player, so the second toggle
		// leaves the scan off.
		if (run("rdt toggle", PLAYER).endsWith("on")) {
			run("rdt toggle", PLAYER);
		}
		pressO();
		// A press applies on the next frame; if that frame turned the overlay off, press and
		// render once more.
		if (!renderFrame().startsWith("Redstone overlay on")) {
			pressO();
			renderFrame();
		}
	}

	private static String ticks19And20(Player player) {
		// From 18, the two ticks reach 19 and then 20, so only the second can be a 20th tick.
		player.tickCount = 18;
		return tick(player) + "|" + tick(player);
	}

	@Test
	void loadFindsTheModAndRegistersTheKeyMapping() throws Exception {
		assertTrue(new String(getClass().getResourceAsStream("/META-INF/neoforge.mods.toml").readAllBytes())
				.contains("modId = \"" + RedstoneDebugToolkitMod.MOD_ID + "\""));
		assertEquals("Toggle Redstone Overlay = O, in Redstone Debug Toolkit", controls());
	}

	@Test
	void toggleEnrolsThenRemovesAndRefusesTheConsole() {
		assertEquals("Auto scan on", run("rdt toggle", PLAYER));
		assertEquals("Auto scan off", run("rdt toggle", PLAYER));
		assertTrue(run("rdt toggle", null).startsWith("Refused"));
	}

	@Test
	void autoScanShowsTheReadingOnEvery20thTickOfEnrolledServerPlayers() {
		assertEquals("|", ticks19And20(PLAYER));
		run("rdt toggle", PLAYER);
		assertEquals("|YELLOW Redstone Lamp: emits 0, receives 15", ticks19And20(PLAYER));
		// CLIENT_PLAYER shares PLAYER's UUID but is not a ServerPlayer, and it still gets no
		// reading.
		assertEquals("|", ticks19And20(CLIENT_PLAYER));
		lookAt(null);
		assertEquals("|RED No block in range", ticks19And20(PLAYER));
	}

	@Test
	void overlayKeyFlipsTheOverlayAndKeepsPressesUntilTheyApply() {
		MINECRAFT.options.hideGui = true;
		pressO();
		assertEquals("\n", renderFrame());
		MINECRAFT.options.hideGui = false;
		MINECRAFT.player = null;
		pressO();
		assertEquals("\n", renderFrame());
		MINECRAFT.player = CLIENT_PLAYER;
		// Both queued presses apply in this frame, off then on, so the overlay ends on.
		assertTrue(renderFrame().startsWith("Redstone overlay on\nfill"));
		pressO();
		assertEquals("Redstone overlay off\n", renderFrame());
	}

	@Test
	void overlayDrawsThePanelPowerBarAndLines() {
		// The Block of Redstone to the east gives signal 15, a full bar from x 12 to 64, and the
		// repeater's delay of 3 reads RPT 3/4.
		lookAt(REPEATER);
		assertEquals("\nfill 4,4 132,44 D0081018\nfill 6,6 130,42 8808111E\n"
				+ "fill 6,6 130,8 C0223B6B\nfill 12,12 64,18 55313A4D\n"
				+ "fill 12,12 64,18 FFFF5555\nfill 63,11 65,19 FFEAF1FF\n"
				+ "PWR 15/15 70,12 FF5555\nLUX 0/15 70,20 A0A0A0\n"
				+ "RPT 3/4 70,28 D8E3FF", renderFrame());
		lookAt(null);
		assertTrue(renderFrame().endsWith("55313A4D\nPWR -- 70,12 A0A0A0\n"
				+ "LUX -- 70,20 A0A0A0\nRPT -- 70,28 D8E3FF"));
	}

	@Test
	void overlayColourBandsPowerBarAndDelay() {
		String colours = "";
		for (int signal : new int[] {0, 1, 7, 8, 14, 15}) {
			colours += Integer.toHexString(RedstoneReadingService.getSignalColor(signal)) + " ";
		}
		BlockPos target = new BlockPos(5, 64, 3);
		lookAt(target);
		PLAYER.level.setBlock(new BlockPos(6, 64, 3), new BlockState(new Block("Source", 8, 0), null));
		for (int light : new int[] {0, 1, 7, 8}) {
			PLAYER.level.setBlock(target, new BlockState(new Block("Lit", 0, light), 0));
			colours += renderFrame().replaceAll("(?s).*LUX (\\d+)/15 70,20 (\\w+).*", "$1:$2 ");
		}
		assertEquals("a0a0a0 ffe066 ffe066 ff9f43 ff9f43 ff5555 0:A0A0A0 1:FFD27A 7:FFD27A 8:FFF2A8 ", colours);
		// The Source block's signal 8 fills the bar only to x 40, with the marker centred there.
		assertTrue(renderFrame().contains("fill 12,12 40,18 FFFF9F43\nfill 39,11 41,19 FFEAF1FF\n"));
		assertTrue(renderFrame().endsWith("RPT -- 70,28 D8E3FF"));
	}
}
