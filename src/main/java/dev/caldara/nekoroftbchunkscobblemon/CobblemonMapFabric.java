/*
 * Fabric client entrypoint whose initializer performs no setup.
 */
package dev.caldara.nekoroftbchunkscobblemon;

import net.fabricmc.api.ClientModInitializer;

public class CobblemonMapFabric implements ClientModInitializer {
    @Override
    public void onInitializeClient() {}
}
