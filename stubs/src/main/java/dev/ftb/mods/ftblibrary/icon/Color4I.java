// Stand-in for FTB Library's Color4I.
package dev.ftb.mods.ftblibrary.icon;

public class Color4I {
    final int argb;

    private Color4I(int argb) {
        this.argb = argb;
    }

    public static Color4I rgba(int argb) {
        return new Color4I(argb);
    }
}
