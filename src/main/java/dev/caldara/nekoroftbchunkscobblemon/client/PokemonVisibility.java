/*
 * Decides which Pokemon count as rare: shiny ones, and species labelled with one of the rarity
 * categories that IconAppearance gives an outline color.
 */
package dev.caldara.nekoroftbchunkscobblemon.client;

import java.util.Set;

public final class PokemonVisibility {
    private static final Set<String> RARE_LABELS = Set.of("mythical", "legendary", "ultra_beast", "paradox");

    private PokemonVisibility() {}

    public static boolean isRare(Set<String> aspects, Set<String> labels) {
        return aspects.contains("shiny") || labels.stream().anyMatch(RARE_LABELS::contains);
    }
}
