/*
 * Fabric client entrypoint: loads the client settings through FTB Library and hands the Pokemon of
 * the client world to the FTB Chunks minimap and large map.
 */
package dev.caldara.nekoroftbchunkscobblemon;

import dev.caldara.nekoroftbchunkscobblemon.client.PokemonIconConfig;
import dev.caldara.nekoroftbchunkscobblemon.client.PokemonMapIcon;
import dev.ftb.mods.ftbchunks.api.client.event.MapIconEvent;
import dev.ftb.mods.ftblibrary.config.manager.ConfigManager;

import net.fabricmc.api.ClientModInitializer;

public class CobblemonMapFabric implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ConfigManager.getInstance().registerClientConfig(PokemonIconConfig.CONFIG,
                "nekoroftbchunkscobblemon.client_settings");
        MapIconEvent.MINIMAP.register(PokemonMapIcon::collect);
        MapIconEvent.LARGE_MAP.register(PokemonMapIcon::collect);
    }
}
