// Stand-in for Minecraft's ItemScatterer (class_1264), not the real class.
package net.minecraft;

public final class class_1264 {
    /** Drops every stack of the inventory at the position. */
    public static void method_5451(class_1937 world, class_2338 pos, class_1263 inventory) {
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_2248.method_9577(world, pos, inventory.method_5438(i));
        }
    }
}
