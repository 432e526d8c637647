/*
 * A color that a sprite is multiplied with, on a copy: the caller still closes the source.
 */
package dev.caldara.nekoroftbchunkscobblemon.client;

import net.minecraft.class_1011;

public record SpriteTint(int rgb) {
    /** A new image of the source's size, with every pixel inside the bounds multiplied by the color. */
    public class_1011 apply(class_1011 source, SpriteBounds bounds) {
        int w = source.method_4307();
        int h = source.method_4323();
        var tinted = new class_1011(w, h, false);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int pixel = source.method_4315(x, y);
                boolean inside = x >= bounds.x() && x < bounds.x() + bounds.width()
                        && y >= bounds.y() && y < bounds.y() + bounds.height();
                tinted.method_4305(x, y, inside ? multiply(pixel) : pixel);
            }
        }
        return tinted;
    }

    private int multiply(int abgr) {
        // red is the image's lowest byte and the tint's highest
        int result = abgr & 0xFF000000;
        for (int shift = 0; shift < 24; shift += 8) {
            int factor = rgb >> (16 - shift) & 0xFF;
            result |= (abgr >> shift & 0xFF) * factor / 255 << shift;
        }
        return result;
    }
}
