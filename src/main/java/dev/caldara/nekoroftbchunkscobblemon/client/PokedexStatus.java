/*
 * Reads the client's Pokedex knowledge for one species and reports it as caught, not caught, or
 * unknown. Any throwable disables all further lookups through a static latch, so later calls
 * return unknown without touching the Pokedex again.
 */
package dev.caldara.nekoroftbchunkscobblemon.client;

import com.cobblemon.mod.common.client.CobblemonClient;
import com.mojang.logging.LogUtils;

import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;

/**
 * Reads the local player's Pokedex knowledge for the caught/uncaught badge, and makes one
 * failure turn it off instead of failing again once per icon.
 */
public final class PokedexStatus {
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Once set, this flag is never cleared, so badges stay off for the rest of the session.
     */
    private static boolean broken = false;

    private PokedexStatus() {}

    /** Caught/owned status, or null when there is no Pokedex data or reading it failed. */
    @Nullable
    public static Boolean isCaught(class_2960 species) {
        if (broken) {
            return null;
        }
        try {
            var pokedex = CobblemonClient.INSTANCE.getClientPokedexData();
            // No Pokedex data yet gives null, which means unknown, so no badge is drawn.
            if (pokedex == null) {
                return null;
            }
            var knowledge = pokedex.getKnowledgeForSpecies(species);
            if (knowledge == null) {
                // A species with no knowledge entry counts as not caught and can get the uncaught
                // badge.
                return false;
            }
            // Compares the enum constant's name rather than the enum type itself. Only the names
            // CAUGHT and OWNED count as caught.
            var name = knowledge.name();
            return name.equals("CAUGHT") || name.equals("OWNED");
        } catch (Throwable t) {
            // Throwable, not Exception: linkage errors (NoSuchMethodError and the like) should
            // disable the badge too instead of failing every frame.
            broken = true;
            LOGGER.warn("Could not read the Cobblemon Pokedex, Pokedex badges are disabled", t);
            return null;
        }
    }
}
