// Stand-in for Minecraft's MatrixStack (a 2D offset and scale).
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_4587 {
    // x offset, y offset, x scale, y scale
    float[] matrix = {0, 0, 1, 1};
    private final Deque<float[]> saved = new ArrayDeque<>();

    public void method_22903() {
        saved.push(matrix.clone());
    }

    public void method_22909() {
        matrix = saved.pop();
    }

    public void method_46416(float x, float y, float z) {
        matrix[0] += x * matrix[2];
        matrix[1] += y * matrix[3];
    }

    public void method_22905(float x, float y, float z) {
        matrix[2] *= x;
        matrix[3] *= y;
    }
}
