// Stand-in for Cobblemon's PokemonEntity.
package com.cobblemon.mod.common.entity.pokemon;

import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.Set;

import net.minecraft.class_1321;

public class PokemonEntity extends class_1321 {
    private final Pokemon pokemon;
    public boolean battling;
    public Set<String> aspects = Set.of();

    /**
     * Unlike Cobblemon's, this stub's constructor takes no world.
     */
    public PokemonEntity(Pokemon pokemon) {
        this.pokemon = pokemon;
    }

    public Pokemon getPokemon() {
        return pokemon;
    }

    public boolean isBattling() {
        return battling;
    }

    public Set<String> getAspects() {
        return aspects;
    }
}
