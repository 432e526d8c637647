/*
 * Draws a Pokemon map icon from a cropped region of its texture. draw fits the sprite into the
 * target box with its aspect ratio kept, and works in a 64-unit local space. In that space it
 * paints the outline first and the sprite on top. It then returns to screen coordinates to place
 * the badge at the sprite's top-right corner. Tinted textures and outline textures are registered
 * with the texture manager on first use and kept per instance. Badge textures are shared across
 * all icons through a static cache keyed by path. FadeCache keeps a recolored copy so a color is
 * rebuilt only when it changes.
 */
package dev.caldara.nekoroftbchunkscobblemon.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.logging.LogUtils;

import dev.ftb.mods.ftblibrary.icon.Color4I;
import dev.ftb.mods.ftblibrary.icon.Icon;
import dev.ftb.mods.ftblibrary.icon.ImageIcon;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;

import org.jetbrains.annotations.Nullable;
import org.lwjgl.opengl.GL11;
import org.slf4j.Logger;

/**
 * A map icon: the cropped sprite, optionally colored through a {@link SpriteTint}, drawn with
 * an optional outline (following the sprite shape) and badge. Colored variants are cached per
 * icon instead of rebuilt every frame.
 */
public class MapSpriteIcon extends Icon {
    /**
     * Side length of the local square that every sprite, outline and badge is drawn into before
     * the pose scale maps it to pixels.
     */
    private static final int UNIT = 64;
    private static final int OPAQUE = 255;

    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Badge side as a fraction of the icon's larger dimension.
     */
    private static final float BADGE_SIZE = 0.68F;
    /**
     * Fraction of the badge that overlaps the sprite, both leftward from its right edge and
     * downward from its top edge.
     */
    private static final float BADGE_OVERLAP = 0.42F;
    /**
     * Shared by all icons and keyed by texture path. Nothing here removes entries.
     */
    private static final Map<String, FadeCache> BADGES = new HashMap<>();

    private final class_2960 texture;
    private final SpriteBounds bounds;
    private final @Nullable SpriteTint tint;
    private final float aspectRatio;

    /** The cropped sprite; built eagerly when there is no tint, lazily otherwise. */
    private FadeCache sprite;
    /** One contour per outline type, built lazily. */
    private final Map<OutlineStyle, FadeCache> outlines = new EnumMap<>(OutlineStyle.class);

    public MapSpriteIcon(class_2960 texture, SpriteBounds bounds, @Nullable SpriteTint tint) {
        this.texture = texture;
        this.bounds = bounds;
        this.tint = tint;
        this.aspectRatio = bounds.aspectRatio();

        // Without a tint, the untinted crop needs no resource read, so it is built right away.
        // With a tint, building waits until the first draw.
        if (tint == null) {
            sprite = croppedSprite(texture);
        }
    }

    @Override
    public void draw(class_332 graphics, int x, int y, int w, int h) {
        draw(graphics, x, y, w, h, IconAppearance.plain(OPAQUE));
    }

    public void draw(class_332 graphics, int x, int y, int w, int h, IconAppearance look) {
        // fit the cropped sprite into the pixel square keeping its aspect ratio, centered on it
        float drawW = w;
        float drawH = h;
        // For example, with an aspect ratio of 2 and a 16x16 box, drawH is 8 and offsetY is 4, so
        // the sprite sits centered vertically.
        if (aspectRatio >= 1) {
            drawH = h / aspectRatio;
        } else {
            drawW = w * aspectRatio;
        }
        float offsetX = (w - drawW) / 2;
        float offsetY = (h - drawH) / 2;
        var pose = graphics.method_51448();
        // Pushes the pose before translating and scaling, so the outline and sprite are drawn in
        // 0..64 units. The pop below restores the caller's pose.
        pose.method_22903();
        pose.method_46416(x + offsetX, y + offsetY, 0);
        pose.method_22905(drawW / UNIT, drawH / UNIT, 1);

        // contour first, then the sprite on top: the outline peeks out from behind the sprite edges
        if (look.outline != OutlineStyle.NONE) {
            drawOutline(graphics, look.outline, look.outlineRgb, look.outlineAlpha);
        }

        drawWithAlpha(graphics, sprite().withColor(look.spriteRgb, look.alpha), look.alpha);

        // Popped before the badge, so the badge is placed in screen pixels and is not squeezed by
        // the sprite's aspect scale.
        pose.method_22909();

        if (look.badgeTexture != null) {
            var badge = BADGES.computeIfAbsent(look.badgeTexture, path -> new FadeCache(
                    new ImageIcon(class_2960.method_60655("nekoroftbchunkscobblemon", path))));
            // badge size follows the icon's size, scaled by the appearance
            drawBadge(graphics, badge, x + offsetX + drawW, y + offsetY,
                    Math.max(w, h) * look.badgeScale, look.alpha);
        }
    }

    /** Draws the badge at the sprite's top-right corner, partly overlapping it. */
    private static void drawBadge(class_332 graphics, FadeCache badge,
                                  float spriteRight, float spriteTop, float spriteSize, int alpha) {
        float size = spriteSize * BADGE_SIZE;
        var pose = graphics.method_51448();
        pose.method_22903();
        // For example, a 16-pixel icon gives a badge size of about 10.88. The badge moves left by
        // about 6.31 from the sprite's right edge and up by about 4.57 from its top.
        pose.method_46416(spriteRight - size * (1 - BADGE_OVERLAP),
                spriteTop - size * BADGE_OVERLAP, 0);
        pose.method_22905(size / UNIT, size / UNIT, 1);
        drawWithAlpha(graphics, badge.withColor(0xFFFFFF, alpha), alpha);
        pose.method_22909();
    }

    /**
     * Resolves once. A failed or missing tint falls back to the plain texture, and the result is
     * cached, so createTinted is never retried.
     */
    private FadeCache sprite() {
        if (sprite == null) {
            sprite = createTinted()
                    .map(this::croppedSprite)
                    .orElseGet(() -> croppedSprite(texture));
        }
        return sprite;
    }

    private FadeCache croppedSprite(class_2960 location) {
        return new FadeCache(new ImageIcon(location).withUV(bounds.u0(), bounds.v0(), bounds.u1(), bounds.v1()));
    }

    /** Registers a tinted copy of the texture; empty when there is no tint or it fails. */
    private Optional<class_2960> createTinted() {
        var resource = class_310.method_1551().method_1478().method_14486(texture);
        // A missing resource also yields empty. The caller then draws the untinted crop.
        if (resource.isEmpty() || tint == null) {
            return Optional.empty();
        }

        // Both the input stream and the decoded image are closed when the block ends. This holds
        // even if tint.apply throws.
        try (var stream = resource.get().method_14482();
             var source = class_1011.method_4309(stream)) {
            var filtered = tint.apply(source, bounds);

            // Embeds the tint's hash in hex in the path. Tints with different hashes therefore
            // register separate copies of the same texture.
            var tintedId = class_2960.method_60655(texture.method_12836(),
                    "tint/" + Integer.toHexString(tint.hashCode()) + "/" + texture.method_12832());
            class_310.method_1551().method_1531().method_4616(tintedId, new class_1043(filtered));
            return Optional.of(tintedId);
        } catch (Exception e) {
            LOGGER.warn("Could not apply color filter to {}, drawing it without the filter", texture, e);
            return Optional.empty();
        }
    }

    /** Draws the outline texture for the given style around the sprite, tinted with rgb and alpha. */
    private void drawOutline(class_332 graphics, OutlineStyle style, int rgb, int alpha) {
        // Returning before the lookup means a zero-alpha outline, such as a pulse-only outline at
        // rest, never triggers the texture build.
        if (alpha <= 0) {
            return;
        }

        // Uses containsKey rather than a null check on get. A failed build stored as null is then
        // remembered instead of rebuilt every frame.
        if (!outlines.containsKey(style)) {
            outlines.put(style, SpriteOutline.create(texture, bounds, style)
                    .map(location -> new FadeCache(new ImageIcon(location)))
                    .orElse(null));
        }
        var outline = outlines.get(style);
        if (outline == null) {
            // no outline could be made; it is not retried
            return;
        }

        // the outline texture has `pad` extra pixels on every side; shift and stretch the
        // unit quad so the sprite part of it lines up with the sprite
        int pad = SpriteOutline.padding(bounds);
        // For example, a sprite 32 wide with a pad of 2 gives scaleX = (64 + 8) / 64 = 1.125 and
        // shiftX = -4. The outline then spans 4 units past each side of the sprite.
        float scaleX = (UNIT + 2F * pad * UNIT / bounds.width()) / UNIT;
        float scaleY = (UNIT + 2F * pad * UNIT / bounds.height()) / UNIT;
        float shiftX = -pad * UNIT / (float) bounds.width();
        float shiftY = -pad * UNIT / (float) bounds.height();

        var pose = graphics.method_51448();
        pose.method_22903();
        pose.method_46416(shiftX, shiftY, 0);
        pose.method_22905(scaleX, scaleY, 1);
        drawWithAlpha(graphics, outline.withColor(rgb, alpha), alpha);
        pose.method_22909();
    }

    /** Enables blending for semi-transparent draws, restoring the previous state afterwards. */
    private static void drawWithAlpha(class_332 graphics, ImageIcon icon, int alpha) {
        // Fully opaque draws skip the blend toggling. Otherwise blending is switched on only if it
        // was off, and switched back off afterwards.
        if (alpha >= OPAQUE) {
            icon.draw(graphics, 0, 0, UNIT, UNIT);
            return;
        }
        boolean blendWasEnabled = GL11.glIsEnabled(GL11.GL_BLEND);
        if (!blendWasEnabled) {
            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
        }
        icon.draw(graphics, 0, 0, UNIT, UNIT);
        if (!blendWasEnabled) {
            RenderSystem.disableBlend();
        }
    }

    /**
     * A base ImageIcon plus a copy multiplied with the last requested color and alpha, so
     * the copy is only rebuilt when those change.
     */
    private static final class FadeCache {
        private static final int OPAQUE_WHITE = 0xFFFFFFFF;

        private final ImageIcon base;
        private ImageIcon colored;
        private int coloredArgb = OPAQUE_WHITE;

        private FadeCache(ImageIcon base) {
            this.base = base;
            this.colored = base;
        }

        private ImageIcon withColor(int rgb, int alpha) {
            // With an alpha of 255 and white, the shift yields the same int as OPAQUE_WHITE, so
            // the unmodified base icon is returned.
            int argb = alpha << 24 | (rgb & 0xFFFFFF);
            if (argb == OPAQUE_WHITE) {
                return base;
            }
            // Only one colored copy is kept. Alternating between two colors rebuilds the copy on
            // every switch.
            if (argb != coloredArgb) {
                colored = base.withColor(Color4I.rgba(argb));
                coloredArgb = argb;
            }
            return colored;
        }
    }

    @Override
    public Icon withColor(Color4I col) {
        // no-op: color and alpha come from IconAppearance
        return this;
    }

    @Override
    public Icon withTint(Color4I col) {
        // no-op: color and alpha come from IconAppearance
        return this;
    }

    @Override
    public Icon copy() {
        return this;
    }

    public double aspectRatio() {
        return aspectRatio;
    }

    @Override
    public int hashCode() {
        // Hashes only the texture. Instances that are equal share a texture, so this stays
        // consistent with equals.
        return texture.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        return o == this
                || o instanceof MapSpriteIcon other
                && texture.equals(other.texture)
                && Objects.equals(tint, other.tint);
    }

    @Override
    public String toString() {
        return texture + " " + bounds + (tint == null ? "" : " " + tint);
    }
}
