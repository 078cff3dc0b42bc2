// Stand-in for Minecraft's DataComponentTypes (class_9334), not the real class: the components the mod uses, without codecs.
package net.minecraft;

public final class class_9334 {
    public static final class_9331<class_9279> field_49611 = register("block_entity_data");
    public static final class_9331<class_2561> field_49631 = register("custom_name");
    public static final class_9331<class_9290> field_49632 = register("lore");
    public static final class_9331<class_9288> field_49622 = register("container");

    private static <T> class_9331<T> register(String id) {
        return class_2378.method_10230(class_7923.field_49658, class_2960.method_60655("minecraft", id), new class_9331.class_9332<T>().method_57880());
    }
}
