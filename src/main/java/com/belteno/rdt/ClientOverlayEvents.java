/*
 * Draws a client-side panel in the top-left corner of the screen that shows the power reaching the
 * targeted block, its light emission and any repeater delay, and lets the player show or hide it
 * with a key. onRegisterKeyMappings must register the key on the mod bus before onRenderGui can
 * read it. onRenderGui runs after each GUI render: it drains queued key presses to flip the static
 * overlayVisible flag, then asks RedstoneReadingService.readTargetData for the current block and
 * paints a background, a power bar and three text lines.
 */
package com.belteno.rdt;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import org.lwjgl.glfw.GLFW;

public final class ClientOverlayEvents {
    private static final KeyMapping TOGGLE_OVERLAY_KEY = new KeyMapping(
            "key.redstonedebugtoolkit.toggle_overlay",
            GLFW.GLFW_KEY_O,
            "key.categories.redstonedebugtoolkit");

    /**
     * Starts false, so the overlay stays hidden until the first key press; it is kept only in
     * memory for the session.
     */
    private static boolean overlayVisible;

    private ClientOverlayEvents() {
    }

    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(TOGGLE_OVERLAY_KEY);
    }

    @SubscribeEvent(priority = EventPriority.NORMAL)
    public static void onRenderGui(RenderGuiEvent.Post event) {
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.options.hideGui) {
            return;
        }

        LocalPlayer player = minecraft.player;
        if (player == null) {
            return;
        }

        // consumeClick returns true once per queued press, so several presses in one frame each
        // flip the flag and two cancel out; presses made while the early returns above fire are
        // not drained here.
        while (TOGGLE_OVERLAY_KEY.consumeClick()) {
            overlayVisible = !overlayVisible;
            player.displayClientMessage(
                    Component.translatable(overlayVisible
                            ? "client.redstonedebugtoolkit.overlay.on"
                            : "client.redstonedebugtoolkit.overlay.off"),
                    true);
        }

        if (!overlayVisible) {
            return;
        }

        RedstoneReadingService.ReadingData readingData = RedstoneReadingService.readTargetData(player);
        // With no target every line shows "--"; the bar and text use the strongest neighbour
        // signal, not the emitted one.
        Component linePower = Component.literal("PWR " + (readingData == null ? "--" : readingData.neighborSignal() + "/15"));
        Component lineLight = Component.literal("LUX " + (readingData == null ? "--" : readingData.lightLevel() + "/15"));
        String repeaterText = "--";
        // Non-repeaters carry a delay of -1, so only a real delay is printed, for example 3
        // becomes "3/4".
        if (readingData != null && readingData.repeaterDelay() > 0) {
            repeaterText = readingData.repeaterDelay() + "/4";
        }
        Component lineRepeater = Component.literal("RPT " + repeaterText);

        // The panel is sized to the widest of the three lines so no text runs past its edge.
        int textWidth = Math.max(
                minecraft.font.width(linePower),
                Math.max(minecraft.font.width(lineLight), minecraft.font.width(lineRepeater)));

        final int x = 6;
        final int y = 6;
        final int lineHeight = 8;
        final int barWidth = 52;
        final int gapAfterBar = 6;
        final int padH = 6;
        final int padV = 5;
        // For a widest line of 40 px this gives 6+52+6+40+6 = 110 px wide, and the height is
        // 5*2+8*3+2 = 36 px.
        int panelWidth = padH + barWidth + gapAfterBar + textWidth + padH;
        int panelHeight = padV * 2 + (lineHeight * 3) + 2;

        int barY = y + padV + 1;
        // Later fills paint over earlier ones: a border 2 px larger on every side, then the
        // translucent body, then a 2 px accent strip along the top.
        event.getGuiGraphics().fill(x - 2, y - 2, x + panelWidth + 2, y + panelHeight + 2, 0xD0081018);
        event.getGuiGraphics().fill(x, y, x + panelWidth, y + panelHeight, 0x8808111E);
        event.getGuiGraphics().fill(x, y, x + panelWidth, y + 2, 0xC0223B6B);
        drawPowerBar(event, x + padH, barY, barWidth, readingData == null ? 0 : readingData.neighborSignal());
        int textX = x + padH + barWidth + gapAfterBar;
        int drawY = y + padV + 1;
        event.getGuiGraphics().drawString(minecraft.font, linePower, textX, drawY,
                RedstoneReadingService.getSignalColor(readingData == null ? 0 : readingData.neighborSignal()), false);
        drawY += lineHeight;
        event.getGuiGraphics().drawString(minecraft.font, lineLight, textX, drawY,
                getLightColor(readingData == null ? 0 : readingData.lightLevel()), false);
        drawY += lineHeight;
        event.getGuiGraphics().drawString(minecraft.font, lineRepeater, textX, drawY, 0xD8E3FF, false);
    }

    private static void drawPowerBar(RenderGuiEvent.Post event, int x, int y, int width, int signal) {
        int clamped = Mth.clamp(signal, 0, 15);
        // Scales the 0 to 15 signal to the bar width, e.g. signal 8 gives round(8/15*52) =
        // round(27.7) = 28 px, and 15 fills all 52 px.
        int fillWidth = (int) Math.round((clamped / 15.0D) * width);
        int color = RedstoneReadingService.getSignalColor(clamped);

        event.getGuiGraphics().fill(x, y, x + width, y + 6, 0x55313A4D);
        // At zero only the empty track is drawn; otherwise a 2 px wide marker, reaching 1 px above
        // and below the bar, straddles the end of the fill.
        if (fillWidth > 0) {
            // getSignalColor returns RGB only, so the alpha byte is set to make the fill fully
            // opaque.
            event.getGuiGraphics().fill(x, y, x + fillWidth, y + 6, 0xFF000000 | color);
            event.getGuiGraphics().fill(x + fillWidth - 1, y - 1, x + fillWidth + 1, y + 7, 0xFFEAF1FF);
        }
    }

    /**
     * Light 0 is grey, 1 to 7 a deeper yellow and 8 or more a pale yellow.
     */
    private static int getLightColor(int lightLevel) {
        if (lightLevel <= 0) {
            return 0xA0A0A0;
        }
        if (lightLevel <= 7) {
            return 0xFFD27A;
        }
        return 0xFFF2A8;
    }
}
