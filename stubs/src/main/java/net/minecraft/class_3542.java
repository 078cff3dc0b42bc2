// Stand-in for Minecraft's StringIdentifiable (class_3542), not the real interface.
package net.minecraft;

public interface class_3542 {
    String method_15434();
}
