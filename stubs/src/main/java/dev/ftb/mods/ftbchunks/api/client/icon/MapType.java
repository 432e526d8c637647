// Stand-in for FTB Chunks' MapType.
package dev.ftb.mods.ftbchunks.api.client.icon;

public enum MapType {
    LARGE_MAP, MINIMAP, WORLD_ICON;

    public boolean isMinimap() {
        return this == MINIMAP;
    }
}
