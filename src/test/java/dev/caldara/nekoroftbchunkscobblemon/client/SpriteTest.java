/*
 * Checks sprite cropping and outline building on tiny images, reading each registered outline back
 * as a text mask.
 */
package dev.caldara.nekoroftbchunkscobblemon.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.caldara.nekoroftbchunkscobblemon.TestGame;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;

import net.minecraft.class_1011;
import net.minecraft.class_2960;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SpriteTest {
    @Test
    void boundsOfAnImageWithoutVisiblePixelsAreTheWholeImage() {
        // An all-transparent 8×4 image has no visible pixel, so the bounds are the whole image.
        assertEquals(new SpriteBounds(0, 0, 8, 4, 8, 4), SpriteBounds.of(new class_1011(8, 4, true)));
    }

    @Test
    void outlinesFollowTheSpriteShape(@TempDir Path dir) throws Exception {
        // A 4×4 sprite with one opaque pixel at (1, 2), cropped to exactly that pixel.
        TestGame.png(dir, "assets/test/sprite.png", 4, 1, 2);
        var texture = class_2960.method_60655("test", "sprite.png");
        var bounds = new SpriteBounds(1, 2, 1, 1, 4, 4);
        // Padding is max(1, 1 / 16) = 1, so the outline is 3×3, and the pixel spreads to every
        // offset with dx² + dy² ≤ 1: a plus shape.
        assertEquals(".#./###/.#./", mask(dir, SpriteOutline.create(texture, bounds, OutlineStyle.FULL)));
        // The shadow moves the shape 2 × padding right and down, to (2, 2), the bottom-right
        // corner.
        assertEquals(".../.../..#/", mask(dir, SpriteOutline.create(texture, bounds, OutlineStyle.SHADOW)));
        var missing = class_2960.method_60655("test", "none.png");
        assertEquals(Optional.empty(), SpriteOutline.create(missing, bounds, OutlineStyle.FULL));
        // A 32×20 crop gives 32 / 16 = 2.
        assertEquals(2, SpriteOutline.padding(new SpriteBounds(0, 0, 32, 20, 32, 32)));
    }

    // the registered outline texture: # for a visible pixel
    private static String mask(Path dir, Optional<class_2960> id) throws Exception {
        var mask = new StringBuilder();
        // Registered textures are read back as PNG files under out/<namespace>/<path> in the game
        // directory.
        try (var image = class_1011.method_4309(Files.newInputStream(dir.resolve("out/test/" + id.get().method_12832())))) {
            for (int y = 0; y < image.method_4323(); y++) {
                for (int x = 0; x < image.method_4307(); x++) {
                    mask.append(image.method_4315(x, y) >>> 24 != 0 ? '#' : '.');
                }
                mask.append('/');
            }
        }
        return mask.toString();
    }
}
