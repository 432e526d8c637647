// Stand-in for Cobblemon's Species.
package com.cobblemon.mod.common.pokemon;

import java.util.Set;

import net.minecraft.class_2960;

public class Species {
    private final class_2960 id;
    private final float height;
    private final Set<String> labels;

    public Species(class_2960 id, float height, Set<String> labels) {
        this.id = id;
        this.height = height;
        this.labels = labels;
    }

    public float getHeight() {
        return height;
    }

    public class_2960 getResourceIdentifier() {
        return id;
    }

    public Set<String> getLabels() {
        return labels;
    }
}
