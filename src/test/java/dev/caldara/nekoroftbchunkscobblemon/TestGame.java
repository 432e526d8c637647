/*
 * Builds stub Pokemon entities and writes small PNG files for the tests, pointing the client's
 * game directory at the test's temporary folder.
 */
package dev.caldara.nekoroftbchunkscobblemon;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.cobblemon.mod.common.pokemon.Species;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import javax.imageio.ImageIO;

import net.minecraft.class_2960;
import net.minecraft.class_310;

public final class TestGame {
    /**
     * The species id always uses the cobblemon namespace, and the given labels become the species
     * labels used for rarity.
     */
    public static PokemonEntity pokemon(String species, float height, String... labels) {
        return new PokemonEntity(new Pokemon(new Species(class_2960.method_60655("cobblemon", species), height, Set.of(labels))));
    }

    // a PNG with the pixels at the x, y pairs opaque
    public static void png(Path dir, String file, int size, int... opaque) throws Exception {
        // A side effect the tests rely on: later resource lookups and texture reads use this
        // directory.
        class_310.method_1551().gameDir = dir;
        var image = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
        for (int i = 0; i < opaque.length; i += 2) {
            // Numbers are read two at a time, so an odd count throws; each listed pixel is opaque
            // red, and the rest stay fully transparent.
            image.setRGB(opaque[i], opaque[i + 1], 0xFFFF0000);
        }
        Files.createDirectories(dir.resolve(file).getParent());
        ImageIO.write(image, "png", dir.resolve(file).toFile());
    }
}
