// Stand-in for LWJGL's OpenGL binding (the graphics driver): only remembers which capabilities are on.
package org.lwjgl.opengl;

import java.util.HashSet;
import java.util.Set;

public class GL11 {
    public static final int GL_BLEND = 0x0BE2;
    private static final Set<Integer> ENABLED = new HashSet<>();

    public static void glEnable(int capability) {
        ENABLED.add(capability);
    }

    public static void glDisable(int capability) {
        ENABLED.remove(capability);
    }

    public static boolean glIsEnabled(int capability) {
        return ENABLED.contains(capability);
    }
}
