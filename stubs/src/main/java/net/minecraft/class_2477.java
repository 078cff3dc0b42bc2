// Stand-in for Minecraft's Language (class_2477), not the real class: the translations the host
// loaded from the mods' en_us.json; a missing key reads as itself, as in the game.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2477 {
    private static final class_2477 INSTANCE = new class_2477();
    private final Map<String, String> translations = new HashMap<>();

    public static class_2477 method_10517() {
        return INSTANCE;
    }

    public String method_48307(String key) {
        return translations.getOrDefault(key, key);
    }

    public void putAll(Map<String, String> loaded) {
        translations.putAll(loaded);
    }
}
