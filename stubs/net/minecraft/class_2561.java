// Stand-in for Minecraft's Text: a literal, or a key read through the language map.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_2561 {
    /** The loaded language file; the game host fills it. */
    public static final Map<String, String> LANGUAGE = new HashMap<>();
    private final String literal, key;

    private class_2561(String literal, String key) {
        this.literal = literal;
        this.key = key;
    }

    public static class_2561 method_43470(String text) { return new class_2561(text, null); }
    public static class_2561 method_43471(String key) { return new class_2561(null, key); }
    /** The colour only matters on screen. */
    public class_2561 method_27692(class_124 color) { return this; }

    public String getString() { return key == null ? literal : LANGUAGE.getOrDefault(key, key); }

    @Override
    public String toString() { return getString(); }
}
