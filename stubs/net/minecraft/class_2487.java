// Stand-in for Minecraft's NbtCompound: typed values by key.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class class_2487 {
    final Map<String, Object> values = new LinkedHashMap<>();

    public void method_10569(String key, int value) { values.put(key, value); }
    public void method_10544(String key, long value) { values.put(key, value); }
    public boolean method_10545(String key) { return values.containsKey(key); }

    public Optional<Integer> method_10550(String key) {
        return values.get(key) instanceof Number n ? Optional.of(n.intValue()) : Optional.empty();
    }

    public Optional<Long> method_10537(String key) {
        return values.get(key) instanceof Number n ? Optional.of(n.longValue()) : Optional.empty();
    }

    /**
     * Prints the map the way Java does, not in Minecraft's SNBT form; the test compares this text.
     */
    @Override
    public String toString() { return values.toString(); }
}
