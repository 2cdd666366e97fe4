/** Stand-in for Minecraft's PlayerEntity; the mixins target damage and tick by these names. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1657 {
    public float health = 20;
    public class_1799 mainHand = new class_1799(null);
    public final Map<class_2960, class_1293> effects = new HashMap<>();
    private final class_1937 world;

    public class_1657(class_1937 world) {
        this.world = world;
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_1799 method_6047() {
        return mainHand;
    }

    public void method_6092(class_1293 effect) {
        effects.put(effect.effect(), effect);
    }

    /**
     * Always subtracts the full amount and returns true; Minecraft's checks invulnerability and
     * armor first.
     */
    public boolean damage(class_3218 world, class_1282 source, float amount) {
        health -= amount;
        return true;
    }

    public void tick() {
    }
}
