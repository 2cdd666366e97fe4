/** Stand-in for Fabric API's ItemGroupEvents: a tab is built by passing a new Entries to each listener. */
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_5321;

public final class ItemGroupEvents {
    private static final Map<class_5321<?>, Event> EVENTS = new HashMap<>();

    public static Event modifyEntriesEvent(class_5321<?> group) {
        return EVENTS.computeIfAbsent(group, key -> new Event());
    }

    /**
     * Unlike Fabric API's Event, this has no invoker; listeners run only when a caller iterates
     * the list.
     */
    public static class Event extends ArrayList<Consumer<Entries>> {
        public void register(Consumer<Entries> listener) {
            add(listener);
        }
    }

    public static class Entries extends ArrayList<class_1799> {
        public void method_45421(class_1792 item) {
            add(item.method_7854());
        }
    }
}
