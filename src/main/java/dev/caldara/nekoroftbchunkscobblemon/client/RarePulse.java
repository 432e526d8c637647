/*
 * Defines how the outline of a rare Pokemon pulses: not at all, fading out and back, or blending
 * toward white or gold. phase gives the shared position in the pulse from the clock.
 */
package dev.caldara.nekoroftbchunkscobblemon.client;

import dev.ftb.mods.ftblibrary.config.NameMap;

import net.minecraft.class_2561;

public enum RarePulse {
    OFF("off", -1, false),
    FADE("fade", -1, true),
    WHITE("white", OutlineColor.WHITE.rgb, false),
    GOLD("gold", OutlineColor.GOLD.rgb, false);

    /**
     * Config choice list that defaults to FADE.
     */
    public static final NameMap<RarePulse> NAME_MAP = NameMap.of(FADE, values())
            .id(pulse -> pulse.id)
            .name(pulse -> class_2561.method_43471("nekoroftbchunkscobblemon.rare_pulse." + pulse.id))
            .create();

    private static final long PERIOD_MS = 1600;

    public final String id;
    private final int rgb;
    private final boolean fade;

    RarePulse(String id, int rgb, boolean fade) {
        this.id = id;
        this.rgb = rgb;
        this.fade = fade;
    }

    /** The color the outline blends toward, or -1. */
    public int rgb() {
        return rgb;
    }

    public boolean fade() {
        return fade;
    }

    /** 0 up to 1 and back to 0 once a period. */
    public static float phase() {
        float t = System.currentTimeMillis() % PERIOD_MS / (float) PERIOD_MS;
        return 1 - Math.abs(1 - 2 * t);
    }

    public static int lerpRgb(int from, int to, float t) {
        int rgb = 0;
        for (int shift = 0; shift < 24; shift += 8) {
            int a = from >> shift & 0xFF;
            int b = to >> shift & 0xFF;
            rgb |= Math.round(a + (b - a) * t) << shift;
        }
        return rgb;
    }
}
