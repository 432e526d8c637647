// Stand-in for Minecraft's DrawContext: records and prints each textured draw instead of rendering it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class class_332 {
    public record Draw(class_2960 texture, float u0, float v0, float u1, float v1,
                       float x, float y, float w, float h, String argb, boolean blend) {}

    public final List<Draw> draws = new ArrayList<>();
    private final class_4587 pose = new class_4587();

    public class_4587 method_51448() {
        return pose;
    }

    /**
     * Only the pose's 2D offset and scale apply here; Minecraft uses the full 4x4 matrix.
     */
    public void recordDraw(class_2960 texture, float u0, float v0, float u1, float v1, int x, int y, int w, int h, int argb) {
        float[] m = pose.matrix;
        var draw = new Draw(texture, u0, v0, u1, v1, m[0] + x * m[2], m[1] + y * m[3], w * m[2], h * m[3],
                String.format("%08X", argb), GL11.glIsEnabled(GL11.GL_BLEND));
        draws.add(draw);
        System.out.println("  " + draw);
    }
}
