// Stand-in for Minecraft's NativeImage (pixels in ABGR order).
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class class_1011 implements AutoCloseable {
    private final int width;
    private final int height;
    private int[] pixels;

    /**
     * The third argument is ignored; Minecraft zeroes the memory only when it is true.
     */
    public class_1011(int width, int height, boolean clear) {
        this.width = width;
        this.height = height;
        pixels = new int[width * height];
    }

    public static class_1011 method_4309(InputStream stream) throws IOException {
        var png = ImageIO.read(stream);
        var image = new class_1011(png.getWidth(), png.getHeight(), false);
        for (int y = 0; y < image.height; y++) {
            for (int x = 0; x < image.width; x++) {
                image.method_4305(x, y, swapRedBlue(png.getRGB(x, y)));
            }
        }
        return image;
    }

    // ARGB to ABGR and back
    static int swapRedBlue(int color) {
        return color & 0xFF00FF00 | (color & 0xFF) << 16 | color >> 16 & 0xFF;
    }

    public int method_4307() {
        return width;
    }

    public int method_4323() {
        return height;
    }

    /**
     * No bounds check, unlike Minecraft, which throws for a point outside the image.
     */
    public int method_4315(int x, int y) {
        return pixels()[y * width + x];
    }

    public void method_4305(int x, int y, int color) {
        pixels()[y * width + x] = color;
    }

    private int[] pixels() {
        if (pixels == null) {
            throw new IllegalStateException("Image is not allocated");
        }
        return pixels;
    }

    @Override
    public void close() {
        pixels = null;
    }
}
