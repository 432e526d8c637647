/*
 * Checks how IconAppearance combines settings and Pokemon state: which outline color wins, how the
 * rare pulse changes color and alpha, how battle dims the icon, when the Pokedex badge shows, and
 * how species size scales icon and badge. Each test writes its settings file and re-registers the
 * config before building looks.
 */
package dev.caldara.nekoroftbchunkscobblemon.client;

import static dev.caldara.nekoroftbchunkscobblemon.client.OutlineColor.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.cobblemon.mod.common.api.pokedex.PokedexEntryProgress;
import com.cobblemon.mod.common.client.ClientPokedexData;
import com.cobblemon.mod.common.client.CobblemonClient;

import dev.caldara.nekoroftbchunkscobblemon.TestGame;
import dev.ftb.mods.ftbchunks.api.client.icon.MapType;
import dev.ftb.mods.ftblibrary.config.manager.ConfigManager;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_746;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class IconAppearanceTest {
    @TempDir
    Path dir;

    /**
     * The file is rewritten each time, so a call resets every setting it does not list to its
     * default; both a braced compound and bare lines are used, as are unquoted values such as off.
     */
    private void settings(String... lines) throws Exception {
        class_310.method_1551().gameDir = dir;
        Files.createDirectories(dir.resolve("config"));
        Files.write(dir.resolve("config/nekoroftbchunkscobblemon-client.snbt"), List.of(lines));
        ConfigManager.getInstance().registerClientConfig(PokemonIconConfig.CONFIG, "test");
    }

    /**
     * A null owner makes a wild Pokemon; an aspect other than shiny, such as "-", leaves it plain;
     * looks are taken for the large map.
     */
    private static IconAppearance look(UUID owner, String aspect, String... labels) {
        var pokemon = TestGame.pokemon("test", 10, labels);
        pokemon.owner = owner;
        pokemon.aspects = Set.of(aspect);
        return IconAppearance.of(pokemon, MapType.LARGE_MAP);
    }

    @Test
    void outlineColorPrecedence() throws Exception {
        // The local player's uuid is what marks a Pokemon as one's own.
        var me = (class_310.method_1551().field_1724 = new class_746()).uuid;
        settings("{", "rare_pulse: \"off\"", "other_players_color: neon", "}");
        // Own color beats shiny.
        assertEquals(GREEN.rgb, look(me, "shiny").outlineRgb);
        // neon is not a color name, so the default light blue is used.
        assertEquals(LIGHT_BLUE.rgb, look(UUID.randomUUID(), "-").outlineRgb);
        // Shiny beats legendary.
        assertEquals(GOLD.rgb, look(null, "shiny", "legendary").outlineRgb);
        assertEquals(BLACK.rgb, look(null, "-").outlineRgb);
        settings("rare_pulse: off", "own_color: off", "shiny_color: off", "main_color: off");
        // With own, shiny and main colors off, mythical beats legendary even on one's own Pokemon.
        assertEquals(PINK.rgb, look(me, "shiny", "legendary", "mythical").outlineRgb);
        // With every applying color off, there is no outline at all.
        assertEquals(OutlineStyle.NONE, look(null, "-").outline);
    }

    @Test
    void rarePulseShowsAPulseOnlyOutlineAndFadesABaseColor() throws Exception {
        // Legendary and main colors are off, so the white pulse alone gives the outline.
        settings("legendary_color: off", "main_color: off", "rare_pulse: white", "caught_indicator: off");
        var look = look(null, "-", "legendary");
        assertEquals(List.of(OutlineStyle.FULL, 0xFFFFFF), List.of(look.outline, look.outlineRgb));
        // The pulse phase moves with the clock between the two reads, so 3 alpha units of slack
        // are allowed.
        assertEquals(255 * RarePulse.phase(), look.outlineAlpha, 3);
        // Back to defaults: the fade pulse keeps the purple legendary color and fades alpha
        // opposite to the white pulse.
        settings("caught_indicator: off");
        look = look(null, "-", "legendary");
        assertEquals(PURPLE.rgb, look.outlineRgb);
        assertEquals(255 * (1 - RarePulse.phase()), look.outlineAlpha, 3);
    }

    @Test
    void battleDimsTheSprite() throws Exception {
        settings("large_map_alpha: 200", "minimap_alpha: 300", "minimap_outline_alpha: 40");
        var pokemon = TestGame.pokemon("test", 10);
        pokemon.battling = true;
        var look = IconAppearance.of(pokemon, MapType.LARGE_MAP);
        // Large map: grey 140 in each channel and sprite alpha 200 × 0.6 = 120; the outline, left
        // at 255, also comes out as 120.
        assertEquals(List.of(0x8C8C8C, 120, 120), List.of(look.spriteRgb, look.alpha, look.outlineAlpha));
        look = IconAppearance.of(pokemon, MapType.MINIMAP);
        // Minimap: 300 is held to 255, and 255 × 0.6 = 153; the outline gives 40 × 0.6 = 24.
        assertEquals(List.of(153, 24), List.of(look.alpha, look.outlineAlpha));
    }

    @Test
    void pokedexBadgeOnWildPokemonUntilThePokedexFails() throws Exception {
        settings("caught_indicator_icon: star");
        // With no client Pokedex, there is no badge.
        assertNull(look(null, "-").badgeTexture);
        var pokedex = CobblemonClient.INSTANCE.pokedex = new ClientPokedexData();
        // Wild and not caught: the faded version of the chosen star icon.
        assertEquals("textures/badge/star/faded.png", look(null, "-").badgeTexture);
        pokedex.knowledge.put(class_2960.method_60655("cobblemon", "test"), PokedexEntryProgress.CAUGHT);
        // Caught: the badge in the default red.
        assertEquals("textures/badge/star/red.png", look(null, "-").badgeTexture);
        // A Pokemon with an owner gets no badge.
        assertNull(look(UUID.randomUUID(), "-").badgeTexture);
        settings("caught_indicator_inverted: true");
        // Inverted, with the icon back at its default: a caught species now shows the faded ball.
        assertEquals("textures/badge/ball/faded.png", look(null, "-").badgeTexture);
        settings("caught_indicator: off");
        assertNull(look(null, "-").badgeTexture);

        settings();
        CobblemonClient.INSTANCE.pokedex = new ClientPokedexData() {
            @Override
            public PokedexEntryProgress getKnowledgeForSpecies(class_2960 species) {
                // An error from the Pokedex lookup must end in no badge rather than a crash.
                throw new NoSuchMethodError();
            }
        };
        assertNull(look(null, "-").badgeTexture);
        CobblemonClient.INSTANCE.pokedex = pokedex;
        // The working Pokedex is back, yet the badge stays off: one failure also turns it off for
        // later looks.
        assertNull(look(null, "-").badgeTexture);
    }

    @Test
    void speciesScaleIsClampedAndTheBadgeKeepsItsSize() throws Exception {
        var tall = TestGame.pokemon("test", 80);
        // Heights 1 and 200 end at the clamp limits of 0.5 and 2.
        assertEquals(0.5, IconAppearance.speciesScale(TestGame.pokemon("test", 1).getPokemon().getSpecies()));
        assertEquals(2.0, IconAppearance.speciesScale(TestGame.pokemon("test", 200).getPokemon().getSpecies()));
        settings();
        // A tall species enlarges the icon, and a badge scale of 0.5 shrinks the badge back; with
        // size scaling off, it stays at 1.
        assertEquals(0.5F, IconAppearance.of(tall, MapType.MINIMAP).badgeScale, 1e-6);
        settings("scale_by_species_size: false");
        assertEquals(1F, IconAppearance.of(tall, MapType.MINIMAP).badgeScale);
    }
}
