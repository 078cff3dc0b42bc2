// Stand-in for Minecraft's RegistryWrapper (class_7225), not the real interface.
package net.minecraft;

public interface class_7225 {
    interface class_7874 {
    }
}
