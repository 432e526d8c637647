// Stand-in for Cobblemon's client Pokedex.
package com.cobblemon.mod.common.client;

import com.cobblemon.mod.common.api.pokedex.PokedexEntryProgress;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;

public class ClientPokedexData {
    public final Map<class_2960, PokedexEntryProgress> knowledge = new HashMap<>();

    public PokedexEntryProgress getKnowledgeForSpecies(class_2960 species) {
        return knowledge.get(species);
    }
}
