/*
 * The client settings, one FTB Library config value a setting, which IconAppearance reads through
 * the static methods here.
 */
package dev.caldara.nekoroftbchunkscobblemon.client;

import dev.ftb.mods.ftbchunks.api.client.icon.MapType;
import dev.ftb.mods.ftblibrary.snbt.config.BooleanValue;
import dev.ftb.mods.ftblibrary.snbt.config.EnumValue;
import dev.ftb.mods.ftblibrary.snbt.config.IntValue;
import dev.ftb.mods.ftblibrary.snbt.config.SNBTConfig;

/**
 * Holds every client setting as a static FTB Library config value; the getters read the current
 * value on each call, so callers see a changed setting on their next call without anything being
 * cached here.
 */
public final class PokemonIconConfig {
    /**
     * The tests load settings by writing config/nekoroftbchunkscobblemon-client.snbt under the
     * game directory and registering this CONFIG with ConfigManager; each add call below creates a
     * value and adds it to this config, so CONFIG must be created first, as the static field order
     * ensures.
     */
    public static final SNBTConfig CONFIG = SNBTConfig.create("nekoroftbchunkscobblemon-client");

    /**
     * Each alpha runs from 0 to 255 and defaults to 255; the battle test sets minimap_alpha to 300
     * and gets 153, which is 255 dimmed to 60%, so an out-of-range value ends up at the bound.
     */
    private static final IntValue MINIMAP_ALPHA = CONFIG.addInt("minimap_alpha", 255, 0, 255);
    private static final IntValue LARGE_MAP_ALPHA = CONFIG.addInt("large_map_alpha", 255, 0, 255);
    /**
     * Outline alphas are set apart from the sprite alphas: in the battle test a minimap outline
     * alpha of 40 comes out as 24 while the sprite gives 153.
     */
    private static final IntValue MINIMAP_OUTLINE_ALPHA = CONFIG.addInt("minimap_outline_alpha", 255, 0, 255);
    private static final IntValue LARGE_MAP_OUTLINE_ALPHA = CONFIG.addInt("large_map_outline_alpha", 255, 0, 255);
    /**
     * When on, a Pokemon in battle is drawn grey (0x8C8C8C, 140 in each channel) at 60% of its
     * alpha, so a large-map alpha of 200 becomes 120.
     */
    private static final BooleanValue DIM_IN_BATTLE = CONFIG.addBoolean("dim_in_battle", true);
    private static final EnumValue<OutlineStyle> OUTLINE_TYPE = CONFIG.addEnum("outline_type", OutlineStyle.NAME_MAP);
    /**
     * When on, the icon scale follows species height, held between 0.5 and 2.
     */
    private static final BooleanValue SCALE_BY_SPECIES_SIZE = CONFIG.addBoolean("scale_by_species_size", true);
    /**
     * The color settings compete: the tests show own color beating shiny, shiny beating legendary,
     * mythical beating legendary, and main color on a Pokemon with no other mark; off passes to
     * the next candidate, and an unknown name such as neon reads as the default.
     */
    private static final EnumValue<OutlineColor> OWN_COLOR =
            CONFIG.addEnum("own_color", OutlineColor.nameMap(OutlineColor.GREEN));
    private static final EnumValue<OutlineColor> OTHER_PLAYERS_COLOR =
            CONFIG.addEnum("other_players_color", OutlineColor.nameMap(OutlineColor.LIGHT_BLUE));
    private static final EnumValue<OutlineColor> MAIN_COLOR =
            CONFIG.addEnum("main_color", OutlineColor.nameMap(OutlineColor.BLACK));
    private static final EnumValue<OutlineColor> SHINY_COLOR =
            CONFIG.addEnum("shiny_color", OutlineColor.nameMap(OutlineColor.GOLD));
    private static final EnumValue<OutlineColor> MYTHICAL_COLOR =
            CONFIG.addEnum("mythical_color", OutlineColor.nameMap(OutlineColor.PINK));
    private static final EnumValue<OutlineColor> LEGENDARY_COLOR =
            CONFIG.addEnum("legendary_color", OutlineColor.nameMap(OutlineColor.PURPLE));
    private static final EnumValue<OutlineColor> ULTRA_BEAST_COLOR =
            CONFIG.addEnum("ultra_beast_color", OutlineColor.nameMap(OutlineColor.DARK_BLUE));
    private static final EnumValue<OutlineColor> PARADOX_COLOR =
            CONFIG.addEnum("paradox_color", OutlineColor.nameMap(OutlineColor.ORANGE));
    /**
     * With fade, a legendary keeps purple and its outline alpha is 255 × (1 − phase); with white
     * and no base color, a full white outline appears whose alpha is 255 × phase.
     */
    private static final EnumValue<RarePulse> RARE_PULSE = CONFIG.addEnum("rare_pulse", RarePulse.NAME_MAP);
    /**
     * The badge shows on Pokemon without an owner once a client Pokedex exists: faded while the
     * species is not caught, in the badge color once caught, and the other way round when
     * inverted.
     */
    private static final EnumValue<PokedexBadge> CAUGHT_INDICATOR =
            CONFIG.addEnum("caught_indicator", PokedexBadge.NAME_MAP);
    private static final BooleanValue CAUGHT_INDICATOR_INVERTED = CONFIG.addBoolean("caught_indicator_inverted", false);
    private static final EnumValue<BadgeIcon> CAUGHT_INDICATOR_ICON =
            CONFIG.addEnum("caught_indicator_icon", BadgeIcon.NAME_MAP);
    private static final EnumValue<OutlineColor> CAUGHT_INDICATOR_COLOR =
            CONFIG.addEnum("caught_indicator_color", OutlineColor.nameMapWithoutOff(OutlineColor.RED));

    private PokemonIconConfig() {}

    /**
     * Any map type that is not the minimap takes the large-map value.
     */
    public static int alphaFor(MapType mapType) {
        return (mapType.isMinimap() ? MINIMAP_ALPHA : LARGE_MAP_ALPHA).get();
    }

    public static int outlineAlpha(MapType mapType) {
        return (mapType.isMinimap() ? MINIMAP_OUTLINE_ALPHA : LARGE_MAP_OUTLINE_ALPHA).get();
    }

    public static boolean dimInBattle() {
        return DIM_IN_BATTLE.get();
    }

    public static OutlineStyle outlineType() {
        return OUTLINE_TYPE.get();
    }

    public static boolean scaleBySpeciesSize() {
        return SCALE_BY_SPECIES_SIZE.get();
    }

    public static OutlineColor ownColor() {
        return OWN_COLOR.get();
    }

    public static OutlineColor otherPlayersColor() {
        return OTHER_PLAYERS_COLOR.get();
    }

    public static OutlineColor mainColor() {
        return MAIN_COLOR.get();
    }

    public static OutlineColor shinyColor() {
        return SHINY_COLOR.get();
    }

    public static OutlineColor mythicalColor() {
        return MYTHICAL_COLOR.get();
    }

    public static OutlineColor legendaryColor() {
        return LEGENDARY_COLOR.get();
    }

    public static OutlineColor ultraBeastColor() {
        return ULTRA_BEAST_COLOR.get();
    }

    public static OutlineColor paradoxColor() {
        return PARADOX_COLOR.get();
    }

    public static RarePulse rarePulse() {
        return RARE_PULSE.get();
    }

    public static PokedexBadge caughtIndicator() {
        return CAUGHT_INDICATOR.get();
    }

    public static boolean caughtIndicatorInverted() {
        return CAUGHT_INDICATOR_INVERTED.get();
    }

    public static BadgeIcon caughtIndicatorIcon() {
        return CAUGHT_INDICATOR_ICON.get();
    }

    public static OutlineColor caughtIndicatorColor() {
        return CAUGHT_INDICATOR_COLOR.get();
    }
}
