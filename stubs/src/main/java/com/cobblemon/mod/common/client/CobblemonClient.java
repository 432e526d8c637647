// Stand-in for Cobblemon's client singleton.
package com.cobblemon.mod.common.client;

public class CobblemonClient {
    public static final CobblemonClient INSTANCE = new CobblemonClient();

    public ClientPokedexData pokedex;

    public ClientPokedexData getClientPokedexData() {
        return pokedex;
    }
}
