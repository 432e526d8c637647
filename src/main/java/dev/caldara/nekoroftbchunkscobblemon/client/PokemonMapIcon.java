/*
 * One Pokemon on an FTB Chunks map. collect, the handler of both map icon events, adds one for each
 * Pokemon of the client world whose species has a sprite. The icon follows its entity and draws the
 * sprite with the look from IconAppearance.
 */
package dev.caldara.nekoroftbchunkscobblemon.client;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.mojang.logging.LogUtils;

import dev.ftb.mods.ftbchunks.api.client.event.MapIconEvent;
import dev.ftb.mods.ftbchunks.api.client.icon.MapIcon;
import dev.ftb.mods.ftbchunks.api.client.icon.MapType;
import dev.ftb.mods.ftblibrary.ui.BaseScreen;
import dev.ftb.mods.ftblibrary.ui.input.Key;
import dev.ftb.mods.ftblibrary.ui.input.MouseButton;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.class_1011;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;

import org.slf4j.Logger;

/**
 * A map icon tied to one live entity: position, scale and look are read from the entity on each
 * call, while the cropped sprite is shared by every icon of the same species.
 */
public class PokemonMapIcon implements MapIcon {
    private static final Logger LOGGER = LogUtils.getLogger();

    /** Sprites by species, read and cropped once; empty for a species without a sprite. */
    private static final Map<class_2960, Optional<MapSpriteIcon>> SPRITES = new HashMap<>();

    private final PokemonEntity pokemon;
    private final MapSpriteIcon sprite;

    private PokemonMapIcon(PokemonEntity pokemon, MapSpriteIcon sprite) {
        this.pokemon = pokemon;
        this.sprite = sprite;
    }

    /**
     * Builds fresh icons on every event: with no client world loaded nothing is added; otherwise
     * each loaded Pokemon entity gets an icon if its species has a readable sprite, and one
     * without adds nothing.
     */
    public static void collect(MapIconEvent event) {
        var world = class_310.method_1551().field_1687;
        if (world == null) {
            return;
        }
        for (var entity : world.method_18112()) {
            if (entity instanceof PokemonEntity pokemon) {
                sprite(pokemon.getPokemon().getSpecies().getResourceIdentifier())
                        .ifPresent(sprite -> event.add(new PokemonMapIcon(pokemon, sprite)));
            }
        }
    }

    /**
     * computeIfAbsent stores the empty result too, so a missing or unreadable sprite is looked up
     * and logged only once per species; only the species path is kept, so cobblemon:test is read
     * from nekoroftbchunkscobblemon:textures/pokemon/test.png.
     */
    private static Optional<MapSpriteIcon> sprite(class_2960 species) {
        return SPRITES.computeIfAbsent(species, id -> {
            var texture = class_2960.method_60655("nekoroftbchunkscobblemon",
                    "textures/pokemon/" + id.method_12832() + ".png");
            var resource = class_310.method_1551().method_1478().method_14486(texture);
            if (resource.isEmpty()) {
                return Optional.empty();
            }
            // Both the stream and the decoded image are closed here; only the texture id and the
            // crop bounds outlive this block.
            try (var stream = resource.get().method_14482();
                 var image = class_1011.method_4309(stream)) {
                return Optional.of(new MapSpriteIcon(texture, SpriteBounds.of(image), null));
            } catch (Exception e) {
                LOGGER.warn("Could not read the sprite {}", texture, e);
                return Optional.empty();
            }
        });
    }

    @Override
    public class_243 getPos(float delta) {
        // Position of the entity for the partial tick the map passes in, so the icon moves with it
        // between ticks.
        return pokemon.method_30950(delta);
    }

    @Override
    public double getIconScale(MapType mapType) {
        // 1 leaves the map's icon size as is; the species scale stays between 0.5 and 2.
        return PokemonIconConfig.scaleBySpeciesSize()
                ? IconAppearance.speciesScale(pokemon.getPokemon().getSpecies())
                : 1;
    }

    @Override
    public boolean onMousePressed(BaseScreen screen, MouseButton button) {
        // Returning false marks the press as not handled by this icon.
        return false;
    }

    @Override
    public boolean onKeyPressed(BaseScreen screen, Key key) {
        return false;
    }

    @Override
    public void draw(MapType mapType, class_332 graphics, int x, int y, int w, int h,
                     boolean outsideVisibleArea, int iconAlpha) {
        // The look is rebuilt from the entity and the settings on every draw, so battle state and
        // setting changes show on the next frame.
        sprite.draw(graphics, x, y, w, h, IconAppearance.of(pokemon, mapType));
    }
}
