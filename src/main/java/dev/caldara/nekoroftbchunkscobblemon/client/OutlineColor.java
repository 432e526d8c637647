/*
 * Defines the outline and badge color choices, each with an id and a packed RGB value, and builds
 * config choice lists from them.
 */
package dev.caldara.nekoroftbchunkscobblemon.client;

import dev.ftb.mods.ftblibrary.config.NameMap;

import java.util.Arrays;

import net.minecraft.class_2561;

/** Outline color choices for the map. */
public enum OutlineColor {
    /**
     * OFF carries -1, which is not a real color. Callers compare against OFF before reading rgb.
     */
    OFF("off", -1),
    BLACK("black", 0x000000),
    WHITE("white", 0xFFFFFF),
    GRAY("gray", 0x8A8A8A),
    RED("red", 0xE02020),
    ORANGE("orange", 0xFF8A1E),
    GOLD("gold", 0xFFC31E),
    YELLOW("yellow", 0xFFF23D),
    GREEN("green", 0x2FC23A),
    LIGHT_BLUE("light_blue", 0x5CD2FF),
    DARK_BLUE("dark_blue", 0x1F3FBF),
    PURPLE("purple", 0x6A1BC2),
    PINK("pink", 0xFF5CC8);

    public final String id;
    public final int rgb;

    OutlineColor(String id, int rgb) {
        this.id = id;
        this.rgb = rgb;
    }

    /**
     * Choice list that includes OFF, so a setting can disable its color. Display names come from
     * the nekoroftbchunkscobblemon.color translation keys.
     */
    public static NameMap<OutlineColor> nameMap(OutlineColor defaultValue) {
        return NameMap.of(defaultValue, values())
                .id(color -> color.id)
                .name(color -> class_2561.method_43471("nekoroftbchunkscobblemon.color." + color.id))
                .create();
    }

    /**
     * Same list with OFF removed, for settings where some color must be chosen, such as the badge
     * color.
     */
    public static NameMap<OutlineColor> nameMapWithoutOff(OutlineColor defaultValue) {
        return NameMap.of(defaultValue, Arrays.stream(values())
                        .filter(c -> c != OFF)
                        .toArray(OutlineColor[]::new))
                .id(color -> color.id)
                .name(color -> class_2561.method_43471("nekoroftbchunkscobblemon.color." + color.id))
                .create();
    }
}
