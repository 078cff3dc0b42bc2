// Stand-in for Minecraft's WorldAccess (class_1936), not the real interface.
package net.minecraft;

public interface class_1936 extends class_4538 {
}
