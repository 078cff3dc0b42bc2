// Stand-in for Minecraft's Formatting (class_124), not the real enum: the constants the mod uses.
package net.minecraft;

public enum class_124 {
    field_1060, // GREEN
    field_1062, // DARK_AQUA
    field_1063, // DARK_GRAY
    field_1065, // GOLD
    field_1067, // BOLD
    field_1068, // WHITE
    field_1075, // AQUA
    field_1077, // DARK_GREEN
    field_1078, // BLUE
    field_1080; // GRAY

    /** Removes the section-sign formatting codes from a string. */
    public static String method_539(String text) {
        return text == null ? null : text.replaceAll("(?i)\u00a7[0-9a-fk-or]", "");
    }
}
