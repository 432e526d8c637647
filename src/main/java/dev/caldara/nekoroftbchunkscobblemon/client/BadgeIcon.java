/*
 * Lists the badge shapes that can be drawn on a map icon. Each shape is exposed as a config choice
 * and turned into a texture path from its id and a color id.
 */
package dev.caldara.nekoroftbchunkscobblemon.client;

import dev.ftb.mods.ftblibrary.config.NameMap;

import net.minecraft.class_2561;

/**
 * A shape used for a map icon badge. Each shape has one texture per {@link OutlineColor},
 * plus a faded one used when no color is given.
 */
public enum BadgeIcon {
    BALL("ball"), CAT("cat"), STAR("star"), CROSS("cross"), EYE("eye"), EXCLAMATION("exclamation"), QUESTION("question");

    /**
     * Config choice list that defaults to BALL. It uses each shape's id as the stored value and a
     * translation key under nekoroftbchunkscobblemon.badge_icon for the display name.
     */
    public static final NameMap<BadgeIcon> NAME_MAP = NameMap.of(BALL, values())
            .id(icon -> icon.id)
            .name(icon -> class_2561.method_43471("nekoroftbchunkscobblemon.badge_icon." + icon.id))
            .create();

    public final String id;

    BadgeIcon(String id) {
        this.id = id;
    }

    /** Texture path inside the mod's namespace; a null color gives the faded texture. */
    public String texture(OutlineColor color) {
        // For example, STAR with RED gives textures/badge/star/red.png, and STAR with null gives
        // textures/badge/star/faded.png.
        return "textures/badge/" + id + "/" + (color == null ? "faded" : color.id) + ".png";
    }
}
