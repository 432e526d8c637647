// Stand-in for Minecraft's TextureManager: prints each texture and writes it as a PNG under out/ in the game folder.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import javax.imageio.ImageIO;

public class class_1060 {
    /**
     * Unlike Minecraft, nothing is uploaded to the GPU or kept under the id for later binding.
     */
    public void method_4616(class_2960 id, class_1043 texture) {
        var image = texture.image;
        int width = image.method_4307();
        int height = image.method_4323();
        System.out.println("texture " + id + " " + width + "x" + height);
        var png = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                png.setRGB(x, y, class_1011.swapRedBlue(image.method_4315(x, y)));
            }
        }
        var file = class_310.method_1551().gameDir.resolve("out/" + id.method_12836() + "/" + id.method_12832());
        try {
            Files.createDirectories(file.getParent());
            ImageIO.write(png, "png", file.toFile());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
