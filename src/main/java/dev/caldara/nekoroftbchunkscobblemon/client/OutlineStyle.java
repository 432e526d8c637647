/*
 * Defines the outline styles the map can draw. NONE means no outline pass happens at all.
 */
package dev.caldara.nekoroftbchunkscobblemon.client;

import dev.ftb.mods.ftblibrary.config.NameMap;

import net.minecraft.class_2561;

/** How each marker is outlined on the map. */
public enum OutlineStyle {
    NONE("none"),
    SHADOW("shadow"),
    FULL("full");

    /**
     * Config choice list that defaults to FULL.
     */
    public static final NameMap<OutlineStyle> NAME_MAP = NameMap.of(FULL, values())
            .id(style -> style.id)
            .name(style -> class_2561.method_43471("nekoroftbchunkscobblemon.outline_type." + style.id))
            .create();

    public final String id;

    OutlineStyle(String id) {
        this.id = id;
    }
}
