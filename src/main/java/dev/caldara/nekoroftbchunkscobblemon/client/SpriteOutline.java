/*
 * Builds the white outline textures that MapSpriteIcon tints and draws behind a sprite: FULL covers
 * every pixel within the padding of the sprite's shape, SHADOW is the shape moved right and down.
 */
package dev.caldara.nekoroftbchunkscobblemon.client;

import com.mojang.logging.LogUtils;

import java.util.Optional;

import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_2960;
import net.minecraft.class_310;

import org.slf4j.Logger;

public final class SpriteOutline {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final int WHITE = 0xFFFFFFFF;

    private SpriteOutline() {}

    /** Extra pixels on every side of the crop: a 32-pixel sprite gets 2. */
    public static int padding(SpriteBounds bounds) {
        return Math.max(1, Math.max(bounds.width(), bounds.height()) / 16);
    }

    /** Registers the outline texture; empty when the sprite is missing or unreadable. */
    public static Optional<class_2960> create(class_2960 texture, SpriteBounds bounds, OutlineStyle style) {
        var resource = class_310.method_1551().method_1478().method_14486(texture);
        if (resource.isEmpty()) {
            LOGGER.warn("Could not find {} to outline", texture);
            return Optional.empty();
        }
        int pad = padding(bounds);
        try (var stream = resource.get().method_14482();
             var sprite = class_1011.method_4309(stream)) {
            var outline = new class_1011(bounds.width() + 2 * pad, bounds.height() + 2 * pad, true);
            for (int y = 0; y < bounds.height(); y++) {
                for (int x = 0; x < bounds.width(); x++) {
                    if (sprite.method_4315(bounds.x() + x, bounds.y() + y) >>> 24 == 0) {
                        continue;
                    }
                    if (style == OutlineStyle.SHADOW) {
                        outline.method_4305(x + 2 * pad, y + 2 * pad, WHITE);
                        continue;
                    }
                    for (int dy = -pad; dy <= pad; dy++) {
                        for (int dx = -pad; dx <= pad; dx++) {
                            if (dx * dx + dy * dy <= pad * pad) {
                                outline.method_4305(x + pad + dx, y + pad + dy, WHITE);
                            }
                        }
                    }
                }
            }
            var id = class_2960.method_60655(texture.method_12836(),
                    "outline/" + style.id + "/" + texture.method_12832());
            class_310.method_1551().method_1531().method_4616(id, new class_1043(outline));
            return Optional.of(id);
        } catch (Exception e) {
            LOGGER.warn("Could not build the {} outline of {}", style.id, texture, e);
            return Optional.empty();
        }
    }
}
