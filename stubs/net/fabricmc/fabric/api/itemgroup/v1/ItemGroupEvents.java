// Stand-in for Fabric API's ItemGroupEvents: keeps each tab's callbacks and fills a tab's entries with them.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_5321;

public final class ItemGroupEvents {
    private static final Map<class_5321<class_1761>, List<Consumer<Entries>>> CALLBACKS = new HashMap<>();

    public static Event modifyEntriesEvent(class_5321<class_1761> tab) {
        return CALLBACKS.computeIfAbsent(tab, k -> new ArrayList<>())::add;
    }

    /** Fills the tab's entries as the game does when it builds the tab. */
    public static List<class_1792> fill(class_5321<class_1761> tab) {
        Entries entries = new Entries();
        CALLBACKS.getOrDefault(tab, List.of()).forEach(callback -> callback.accept(entries));
        return entries.items;
    }

    public interface Event {
        void register(Consumer<Entries> callback);
    }

    public static final class Entries {
        private final List<class_1792> items = new ArrayList<>();

        public void method_45421(class_1792 item) { items.add(item); }
    }
}
