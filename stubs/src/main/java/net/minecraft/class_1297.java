// Stand-in for Minecraft's Entity.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    public UUID uuid = UUID.randomUUID();
    public class_243 pos = new class_243(0, 0, 0);

    public UUID method_5667() {
        return uuid;
    }

    /**
     * Delta ignored; Minecraft interpolates positions.
     */
    public class_243 method_30950(float delta) {
        return pos;
    }
}
