// Stand-in for Minecraft's EnumProperty (class_2754), not the real class.
package net.minecraft;

import java.util.List;

public final class class_2754<T extends Enum<T> & class_3542> extends class_2769<T> {
    private final List<T> values;

    private class_2754(String name, Class<T> type) {
        super(name);
        // Takes the constants unchecked, whereas Minecraft rejects empty or same-named values.
        this.values = List.of(type.getEnumConstants());
    }

    public static <T extends Enum<T> & class_3542> class_2754<T> method_11850(String name, Class<T> type) {
        return new class_2754<>(name, type);
    }

    @Override
    public List<T> method_11898() {
        return values;
    }
}
