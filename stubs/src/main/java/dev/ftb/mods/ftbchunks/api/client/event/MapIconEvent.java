// Stand-in for FTB Chunks' MapIconEvent.
package dev.ftb.mods.ftbchunks.api.client.event;

import dev.architectury.event.Event;
import dev.ftb.mods.ftbchunks.api.client.icon.MapIcon;

import java.util.List;
import java.util.function.Consumer;

public class MapIconEvent {
    public static final Event<Consumer<MapIconEvent>> MINIMAP = new Event<>();
    public static final Event<Consumer<MapIconEvent>> LARGE_MAP = new Event<>();

    private final List<MapIcon> icons;

    public MapIconEvent(List<MapIcon> icons) {
        this.icons = icons;
    }

    public void add(MapIcon icon) {
        icons.add(icon);
    }
}
