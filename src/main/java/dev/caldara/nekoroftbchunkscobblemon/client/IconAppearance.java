/*
 * Turns a Pokemon entity and the current map type into draw parameters for its icon. plain resets
 * the one shared object to defaults, and of then layers on changes in a fixed order: battle
 * dimming, the outline, badge scale compensation and the Pokedex badge. resolveOutline picks the
 * outline color with this precedence: player color, then rarity color, then the main color, then
 * pulse-only. applyPulse then animates that outline. Every setting is read from PokemonIconConfig,
 * and callers must use or copy a result before asking for another.
 */
package dev.caldara.nekoroftbchunkscobblemon.client;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Species;

import dev.ftb.mods.ftbchunks.api.client.icon.MapType;

import java.util.Set;
import java.util.UUID;

import net.minecraft.class_310;

/**
 * What an icon looks like this frame: sprite tint and alpha, outline style and color, and the
 * badge. A single shared instance is reused instead of allocated, so a result is only valid
 * until the next call.
 */
public final class IconAppearance {
    private static final int BLACK = 0x000000;
    private static final int OPAQUE = 0xFF;
    private static final int BATTLE_TINT = 0x8C8C8C;
    private static final float BATTLE_ALPHA = 0.6F;
    private static final double MIN_SPECIES_SCALE = 0.5;
    private static final double MAX_SPECIES_SCALE = 2.0;

    /**
     * Reused by plain and of, so two results held at once alias the same fields.
     */
    private static final IconAppearance INSTANCE = new IconAppearance();

    public int alpha;
    public int spriteRgb;
    public OutlineStyle outline;
    public int outlineRgb;
    public int outlineAlpha;
    /** Badge texture path in the mod's namespace, or null when no badge is drawn. */
    public String badgeTexture;
    /** Multiplier for the badge size. */
    public float badgeScale;

    private IconAppearance() {}

    /**
     * Resets every field, so nothing from an earlier icon leaks into this one. Every path through
     * of starts here.
     */
    public static IconAppearance plain(int alpha) {
        var look = INSTANCE;
        look.alpha = alpha;
        look.spriteRgb = 0xFFFFFF;
        look.outline = OutlineStyle.NONE;
        look.outlineRgb = BLACK;
        look.outlineAlpha = 0;
        look.badgeTexture = null;
        look.badgeScale = 1;
        return look;
    }

    /**
     * Size factor of a species: 1m tall is 1.0, smaller/taller goes below/above that with the
     * cube root, clamped to [0.5, 2.0]. Species only, doesn't depend on the rendered entity.
     */
    public static double speciesScale(Species species) {
        // The height is divided by 10 to give meters. For example, a height of 80 gives 8 m, whose
        // cube root is 2.0. A height of 1 gives 0.1 m, whose cube root is about 0.46, so it is
        // clamped up to 0.5.
        double meters = species.getHeight() / 10.0;
        return Math.max(MIN_SPECIES_SCALE, Math.min(MAX_SPECIES_SCALE, Math.cbrt(meters)));
    }

    /**
     * Computes a Pokemon's current look for its map icon, including the Pokedex badge.
     * Returns the shared instance.
     */
    public static IconAppearance of(PokemonEntity pokemon, MapType mapType) {
        var look = plain(PokemonIconConfig.alphaFor(mapType));

        // Dimming greys the sprite and scales alpha by 0.6. For example, an alpha of 200 becomes
        // 120, and the outline alpha computed later starts from that reduced value.
        if (PokemonIconConfig.dimInBattle() && pokemon.isBattling()) {
            look.spriteRgb = BATTLE_TINT;
            look.alpha = Math.round(look.alpha * BATTLE_ALPHA);
        }

        var species = pokemon.getPokemon().getSpecies();
        // The owner UUID, which is null for a wild Pokemon. It decides both the player-color
        // outline and whether a badge is drawn.
        var owner = pokemon.method_6139();

        var type = PokemonIconConfig.outlineType();
        if (type != OutlineStyle.NONE) {
            resolveOutline(look, pokemon, species, owner, type, mapType);
        }

        // For example, a species scale of 2.0 gives a badge scale of 0.5. When the icon is drawn
        // twice as large, the badge ends up at its usual size.
        if (PokemonIconConfig.scaleBySpeciesSize()) {
            // cancel out the species scaling so badges keep one size
            look.badgeScale = (float) (1 / speciesScale(species));
        }

        // pokedex badge: wild pokemon only
        if (owner == null) {
            var indicator = PokemonIconConfig.caughtIndicator();
            if (indicator != PokedexBadge.OFF) {
                var caught = PokedexStatus.isCaught(species.getResourceIdentifier());
                // A null status means no Pokedex data or a failed read, and in that case no badge
                // is drawn at all.
                if (caught != null && (caught ? indicator.showCaught : indicator.showUncaught)) {
                    // Caught XOR inverted. A caught species is colored unless the setting is
                    // inverted, and an uncaught one is colored only when it is inverted. The other
                    // case uses the faded texture.
                    boolean colored = caught != PokemonIconConfig.caughtIndicatorInverted();
                    look.badgeTexture = PokemonIconConfig.caughtIndicatorIcon().texture(
                            colored ? PokemonIconConfig.caughtIndicatorColor() : null);
                }
            }
        }

        return look;
    }

    private static void resolveOutline(IconAppearance look, PokemonEntity pokemon, Species species,
                                       UUID owner, OutlineStyle type, MapType mapType) {
        // Scales the configured outline alpha by the icon alpha, using integer division. For
        // example, an icon alpha of 120 and a config value of 128 give 120*128/255 = 60.
        int outlineAlpha = look.alpha * PokemonIconConfig.outlineAlpha(mapType) / OPAQUE;

        // an owned pokemon's player color wins over everything else
        if (owner != null) {
            var playerColor = isLocalPlayer(owner)
                    ? PokemonIconConfig.ownColor()
                    : PokemonIconConfig.otherPlayersColor();
            // When this owner's color is OFF, owned Pokemon fall through to the rarity and
            // main-color rules below.
            if (playerColor != OutlineColor.OFF) {
                look.outline = type;
                look.outlineRgb = playerColor.rgb;
                look.outlineAlpha = outlineAlpha;
                return;
            }
        }

        // isRare says whether the Pokemon counts as rare at all. rare is the color for its
        // rarity, which can still be OFF if every matching rarity color is switched off.
        var isRare = PokemonVisibility.isRare(pokemon.getAspects(), species.getLabels());
        var rare = isRare ? rareColor(pokemon.getAspects(), species.getLabels()) : OutlineColor.OFF;
        var base = rare != OutlineColor.OFF ? rare : PokemonIconConfig.mainColor();
        // Only rare Pokemon pulse. Everything else gets RarePulse.OFF.
        var pulse = isRare ? PokemonIconConfig.rarePulse() : RarePulse.OFF;

        if (base != OutlineColor.OFF) {
            look.outline = type;
            look.outlineRgb = base.rgb;
            look.outlineAlpha = outlineAlpha;
        } else if (pulse.rgb() >= 0) {
            // pulse-only rarity: the outline is invisible at rest (alpha 0,
            // so it doesn't draw) and the pulse below shows it for the moment
            look.outline = type;
            look.outlineRgb = pulse.rgb();
            look.outlineAlpha = 0;
        } else {
            return;
        }

        // Runs in both the base-color and pulse-only branches. A pulse-only outline starts at
        // alpha 0, so with fade it stays invisible and with blending it rises toward the icon
        // alpha.
        if (pulse != RarePulse.OFF) {
            applyPulse(look, pulse);
        }
    }

    private static OutlineColor rareColor(Set<String> aspects, Set<String> labels) {
        OutlineColor color;
        // Checks in priority order: shiny, mythical, legendary, ultra beast, paradox. A category
        // whose color is OFF is skipped, so the next matching category supplies the color.
        if (aspects.contains("shiny") && (color = PokemonIconConfig.shinyColor()) != OutlineColor.OFF) return color;
        if (labels.contains("mythical") && (color = PokemonIconConfig.mythicalColor()) != OutlineColor.OFF) return color;
        if (labels.contains("legendary") && (color = PokemonIconConfig.legendaryColor()) != OutlineColor.OFF) return color;
        if (labels.contains("ultra_beast") && (color = PokemonIconConfig.ultraBeastColor()) != OutlineColor.OFF) return color;
        if (labels.contains("paradox") && (color = PokemonIconConfig.paradoxColor()) != OutlineColor.OFF) return color;
        return OutlineColor.OFF;
    }

    /** Animates the outline: either fades it out, or blends it toward the pulse color at the icon's alpha. */
    private static void applyPulse(IconAppearance look, RarePulse pulse) {
        float phase = RarePulse.phase();
        int baseAlpha = look.outlineAlpha;
        // Fade example: a base alpha of 120 at phase 0.5 gives 60.
        if (pulse.fade()) {
            look.outlineAlpha = Math.round(baseAlpha * (1 - phase));
        } else {
            // Blend example: a base alpha of 0, an icon alpha of 200 and phase 0.25 give 50, while
            // the color moves a quarter of the way toward the pulse color.
            look.outlineRgb = RarePulse.lerpRgb(look.outlineRgb, pulse.rgb(), phase);
            look.outlineAlpha = Math.round(baseAlpha + (look.alpha - baseAlpha) * phase);
        }
    }

    static boolean isLocalPlayer(UUID owner) {
        var minecraft = class_310.method_1551();
        // field_1724 is null when no local player exists, and then every owner counts as another
        // player.
        return minecraft.field_1724 != null && owner.equals(minecraft.field_1724.method_5667());
    }
}
