// Stand-in for Minecraft's EntityType (class_1299), not the real class: the types the mod and the host use.
package net.minecraft;

public record class_1299<T extends class_1297>(String id) {
    public static final class_1299<class_1542> field_6052 = new class_1299<>("item");
    public static final class_1299<class_8113.class_8123> field_42457 = new class_1299<>("text_display");

    @Override
    public String toString() {
        return id;
    }
}
