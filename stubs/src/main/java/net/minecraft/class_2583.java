// Stand-in for Minecraft's Style (class_2583), not the real class: a colour and boldness.
package net.minecraft;

public record class_2583(class_124 color, Boolean bold) {
    public static final class_2583 field_24360 = new class_2583(null, null);

    public class_2583 method_10982(Boolean bold) {
        return new class_2583(color, bold);
    }

    public class_2583 method_10977(class_124 color) {
        return new class_2583(color, bold);
    }

    public boolean method_10984() {
        return Boolean.TRUE.equals(bold);
    }
}
