// Stand-in for Minecraft's Vec3d (class_243), not the real class.
package net.minecraft;

public record class_243(double field_1352, double field_1351, double field_1350) {
}
