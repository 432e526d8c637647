// Stand-in for Minecraft's ResourceManager: assets/ in the game folder first, then on the classpath.
package net.minecraft;

import java.io.UncheckedIOException;
import java.net.MalformedURLException;
import java.nio.file.Files;
import java.util.Optional;

public class class_3300 {
    /**
     * Unlike Minecraft, resource packs and their order play no part here.
     */
    public Optional<class_3298> method_14486(class_2960 id) {
        var name = "assets/" + id.method_12836() + "/" + id.method_12832();
        var file = class_310.method_1551().gameDir.resolve(name);
        try {
            var url = Files.isRegularFile(file) ? file.toUri().toURL() : class_3300.class.getClassLoader().getResource(name);
            return Optional.ofNullable(url).map(class_3298::new);
        } catch (MalformedURLException e) {
            throw new UncheckedIOException(e);
        }
    }
}
