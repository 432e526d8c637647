// Stand-in for Minecraft's client (MinecraftClient).
package net.minecraft;

import java.nio.file.Path;

public class class_310 {
    /**
     * Made when the class loads, not when the client starts.
     */
    private static final class_310 INSTANCE = new class_310();

    public class_746 field_1724;
    public class_638 field_1687;
    public Path gameDir = Path.of("");
    private final class_3300 resources = new class_3300();
    private final class_1060 textures = new class_1060();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_3300 method_1478() {
        return resources;
    }

    public class_1060 method_1531() {
        return textures;
    }
}
