/*
 * Runs the client setup end to end: a 4×4 sprite with opaque pixels at (1, 1) and (2, 2), a world
 * with one Pokemon whose species has that sprite and one whose species has none, then a minimap
 * icon event and one draw. One icon is expected, drawn as the full outline first and then as the
 * sprite cropped to the two-by-two block.
 */
package dev.caldara.nekoroftbchunkscobblemon;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.ftb.mods.ftbchunks.api.client.event.MapIconEvent;
import dev.ftb.mods.ftbchunks.api.client.icon.MapIcon;
import dev.ftb.mods.ftbchunks.api.client.icon.MapType;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_638;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CobblemonMapFabricTest {
    @Test
    void startPutsPokemonWithSpritesOnTheMinimap(@TempDir Path dir) throws Exception {
        TestGame.png(dir, "assets/nekoroftbchunkscobblemon/textures/pokemon/test.png", 4, 1, 1, 2, 2);
        var world = class_310.method_1551().field_1687 = new class_638();
        world.entities.add(TestGame.pokemon("test", 10));
        world.entities.add(TestGame.pokemon("unseen", 10));

        new CobblemonMapFabric().onInitializeClient();
        List<MapIcon> icons = new ArrayList<>();
        MapIconEvent.MINIMAP.invoker().accept(new MapIconEvent(icons));
        assertEquals(1, icons.size());

        var graphics = new class_332();
        icons.get(0).draw(MapType.MINIMAP, graphics, 0, 0, 16, 16, false, 255);
        var sprite = graphics.draws.get(1);
        assertEquals("nekoroftbchunkscobblemon:outline/full/textures/pokemon/test.png", graphics.draws.get(0).texture().toString());
        assertEquals("nekoroftbchunkscobblemon:textures/pokemon/test.png", sprite.texture().toString());
        // Bounds x 1, y 1, width 2, height 2 on a 4-pixel texture give u0 = 1/4 and u1 = 3/4, and
        // the same for v.
        assertEquals(List.of(0.25F, 0.25F, 0.75F, 0.75F), List.of(sprite.u0(), sprite.v0(), sprite.u1(), sprite.v1()));
    }
}
