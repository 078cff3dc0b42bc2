package ixdenix;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1936;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_8113;

/**
 * Utility for removing foundry holograms around a given position.
 * Accepts both class_3218 and class_1936 via overload.
 */
public final class HologramManager {
    private HologramManager() {}

    // Convenience method if you have a class_1936
    public static void removeHologramAt(class_1936 world, class_2338 pos) {
        // Only a class_3218 is handled here; any other class_1936 returns without removing
        // anything.
        if (world instanceof class_3218 serverWorld) {
            removeHologramAt(serverWorld, pos);
        }
        // If another kind of world is passed, silently ignore
    }

    public static void removeHologramAt(class_3218 world, class_2338 pos) {
        try {
            class_238 box = new class_238(pos).method_1009(1, 2, 1).method_989(0, 0.5, 0);
            // Entities in the box are removed if their text is null or contains "Mob:", "Status:"
            // or "Items:" (case-sensitive). Other text entities in the box are left in place.
            List<class_8113.class_8123> holograms = world.method_8390(class_8113.class_8123.class, box, holo -> {
                class_2561 text = holo.method_48915();
                if (text == null) return true; // no text: treat as a hologram to remove
                String content = text.getString();
                return content.contains("Mob:") || content.contains("Status:") || content.contains("Items:");
            });
            // Any Throwable is swallowed, so a failure partway through can leave some holograms
            // behind with nothing reported.
            for (class_1297 hologram : holograms) {
                hologram.method_31472();
            }
        } catch (Throwable ignored) {}
    }
}
