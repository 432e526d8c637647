/*
 * The part of a sprite texture that holds the Pokemon: a crop rectangle in pixels plus the size of
 * the whole texture, giving the UVs MapSpriteIcon draws with.
 */
package dev.caldara.nekoroftbchunkscobblemon.client;

import net.minecraft.class_1011;

public record SpriteBounds(int x, int y, int width, int height, int textureWidth, int textureHeight) {
    /** The smallest rectangle holding every visible pixel, or the whole image when none is visible. */
    public static SpriteBounds of(class_1011 image) {
        int w = image.method_4307();
        int h = image.method_4323();
        int minX = w;
        int minY = h;
        int maxX = -1;
        int maxY = -1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (image.method_4315(x, y) >>> 24 != 0) {
                    minX = Math.min(minX, x);
                    minY = Math.min(minY, y);
                    maxX = Math.max(maxX, x);
                    maxY = Math.max(maxY, y);
                }
            }
        }
        if (maxX < 0) {
            return new SpriteBounds(0, 0, w, h, w, h);
        }
        return new SpriteBounds(minX, minY, maxX - minX + 1, maxY - minY + 1, w, h);
    }

    public float u0() {
        return (float) x / textureWidth;
    }

    public float v0() {
        return (float) y / textureHeight;
    }

    public float u1() {
        return (float) (x + width) / textureWidth;
    }

    public float v1() {
        return (float) (y + height) / textureHeight;
    }

    public float aspectRatio() {
        return (float) width / height;
    }
}
