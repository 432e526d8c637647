// Stand-in for the game's client with Fabric Loader and FTB Chunks: starts the mod and draws its map icons for scene.txt.
package net.minecraft.client.main;

import com.cobblemon.mod.common.api.pokedex.PokedexEntryProgress;
import com.cobblemon.mod.common.client.ClientPokedexData;
import com.cobblemon.mod.common.client.CobblemonClient;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.cobblemon.mod.common.pokemon.Species;

import dev.ftb.mods.ftbchunks.api.client.event.MapIconEvent;
import dev.ftb.mods.ftbchunks.api.client.icon.MapIcon;
import dev.ftb.mods.ftbchunks.api.client.icon.MapType;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_638;
import net.minecraft.class_746;

public class Main {
    public static void main(String[] args) throws Exception {
        var client = class_310.method_1551();
        client.gameDir = Path.of(args[0]);
        client.field_1724 = new class_746();
        client.field_1687 = new class_638();

        // as Fabric Loader: each client entrypoint of each fabric.mod.json on the classpath
        for (var mods = Main.class.getClassLoader().getResources("fabric.mod.json"); mods.hasMoreElements(); ) {
            String json;
            try (var stream = mods.nextElement().openStream()) {
                json = new String(stream.readAllBytes());
            }
            // Only the first "client" array is read and each entry must be a plain class name,
            // unlike Fabric Loader, which also accepts entrypoint objects and Class::member
            // references.
            var entrypoints = Pattern.compile("\"client\"\\s*:\\s*\\[([^]]*)]").matcher(json);
            for (var name = Pattern.compile("\"([^\"]+)\"").matcher(entrypoints.find() ? entrypoints.group(1) : ""); name.find(); ) {
                ((ClientModInitializer) Class.forName(name.group(1)).getDeclaredConstructor().newInstance()).onInitializeClient();
            }
        }

        var pokedex = CobblemonClient.INSTANCE.pokedex = new ClientPokedexData();
        for (String line : Files.readAllLines(client.gameDir.resolve("scene.txt"))) {
            // species height x z owner aspects labels battling dex
            var f = line.replaceAll("#.*", "").trim().split("\\s+");
            if (f.length < 9) {
                continue;
            }
            var id = class_2960.method_60655("cobblemon", f[0]);
            var pokemon = new PokemonEntity(new Pokemon(new Species(id, Float.parseFloat(f[1]), list(f[6]))));
            pokemon.pos = new class_243(Double.parseDouble(f[2]), 64, Double.parseDouble(f[3]));
            pokemon.owner = f[4].equals("me") ? client.field_1724.uuid : f[4].equals("other") ? UUID.randomUUID() : null;
            pokemon.aspects = list(f[5]);
            pokemon.battling = f[7].equals("yes");
            pokedex.knowledge.put(id, PokedexEntryProgress.valueOf(f[8].toUpperCase()));
            client.field_1687.entities.add(pokemon);
        }

        // as FTB Chunks: collect each map's icons, then draw each centred on its position
        for (var type : List.of(MapType.MINIMAP, MapType.LARGE_MAP)) {
            List<MapIcon> icons = new ArrayList<>();
            (type == MapType.MINIMAP ? MapIconEvent.MINIMAP : MapIconEvent.LARGE_MAP).invoker().accept(new MapIconEvent(icons));
            System.out.println(type + ": " + icons.size() + " icons");
            for (var icon : icons) {
                var pos = icon.getPos(1);
                int size = (int) Math.round(16 * icon.getIconScale(type));
                System.out.println("icon at " + pos.field_1352 + ", " + pos.field_1350 + " size " + size);
                icon.draw(type, new class_332(), (int) pos.field_1352 - size / 2, (int) pos.field_1350 - size / 2, size, size, false, 255);
            }
        }
    }

    private static Set<String> list(String field) {
        return field.equals("-") ? Set.of() : Set.of(field.split(","));
    }
}
