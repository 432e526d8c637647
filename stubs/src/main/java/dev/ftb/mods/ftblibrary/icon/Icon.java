// Stand-in for FTB Library's Icon.
package dev.ftb.mods.ftblibrary.icon;

import net.minecraft.class_332;

public abstract class Icon {
    public abstract void draw(class_332 graphics, int x, int y, int w, int h);

    public Icon withColor(Color4I color) {
        return this;
    }

    public Icon withTint(Color4I color) {
        return this;
    }

    public Icon copy() {
        return this;
    }
}
