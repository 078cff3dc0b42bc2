// Stand-in for Minecraft's BlockRenderType (class_2464), not the real enum.
package net.minecraft;

public enum class_2464 {
    field_11458 // MODEL
}
