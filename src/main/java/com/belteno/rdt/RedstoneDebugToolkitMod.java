/*
 * Mod entry point: ServerEvents goes on the game event bus on every side, while the key-mapping
 * listener and ClientOverlayEvents are registered only when running on the physical client.
 */
package com.belteno.rdt;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;

@Mod(RedstoneDebugToolkitMod.MOD_ID)
public class RedstoneDebugToolkitMod {
    public static final String MOD_ID = "redstonedebugtoolkit";

    public RedstoneDebugToolkitMod(IEventBus modEventBus) {
        NeoForge.EVENT_BUS.register(ServerEvents.class);

        if (FMLEnvironment.dist == Dist.CLIENT) {
            modEventBus.addListener(ClientOverlayEvents::onRegisterKeyMappings);
            NeoForge.EVENT_BUS.register(ClientOverlayEvents.class);
        }
    }
}
