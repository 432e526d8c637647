/*
 * Defines which Pokedex states get a badge. Each value carries two flags that IconAppearance
 * checks against the species' caught status.
 */
package dev.caldara.nekoroftbchunkscobblemon.client;

import dev.ftb.mods.ftblibrary.config.NameMap;

import net.minecraft.class_2561;

/** Which caught states get a Pokedex badge. */
public enum PokedexBadge {
    UNCAUGHT("uncaught", true, false),
    CAUGHT("caught", false, true),
    BOTH("both", true, true),
    OFF("off", false, false);

    /**
     * Config choice list that defaults to BOTH.
     */
    public static final NameMap<PokedexBadge> NAME_MAP = NameMap.of(BOTH, values())
            .id(badge -> badge.id)
            .name(badge -> class_2561.method_43471("nekoroftbchunkscobblemon.caught_indicator." + badge.id))
            .create();

    public final String id;
    /**
     * Checked when the species is not caught.
     */
    public final boolean showUncaught;
    /**
     * Checked when the species is caught or owned.
     */
    public final boolean showCaught;

    PokedexBadge(String id, boolean showUncaught, boolean showCaught) {
        this.id = id;
        this.showUncaught = showUncaught;
        this.showCaught = showCaught;
    }
}
