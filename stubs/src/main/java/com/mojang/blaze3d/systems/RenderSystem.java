// Stand-in for Minecraft's RenderSystem: keeps the blend state in the GL11 stand-in.
package com.mojang.blaze3d.systems;

import org.lwjgl.opengl.GL11;

public class RenderSystem {
    public static void enableBlend() {
        GL11.glEnable(GL11.GL_BLEND);
    }

    public static void disableBlend() {
        GL11.glDisable(GL11.GL_BLEND);
    }

    public static void defaultBlendFunc() {}
}
