// Stand-in for FTB Chunks' MapIcon.
package dev.ftb.mods.ftbchunks.api.client.icon;

import dev.ftb.mods.ftblibrary.ui.BaseScreen;
import dev.ftb.mods.ftblibrary.ui.input.Key;
import dev.ftb.mods.ftblibrary.ui.input.MouseButton;

import net.minecraft.class_243;
import net.minecraft.class_332;

public interface MapIcon {
    class_243 getPos(float delta);

    default double getIconScale(MapType mapType) {
        return 1;
    }

    boolean onMousePressed(BaseScreen screen, MouseButton button);

    boolean onKeyPressed(BaseScreen screen, Key key);

    void draw(MapType mapType, class_332 graphics, int x, int y, int w, int h, boolean outsideVisibleArea, int iconAlpha);
}
