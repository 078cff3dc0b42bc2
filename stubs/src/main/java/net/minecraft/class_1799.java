// Stand-in for Minecraft's ItemStack (class_1799), not the real class: an item, a count and components.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799((class_1935) null, 0);

    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public boolean method_7960() {
        return item == null || item == class_1802.field_8162 || count <= 0;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public void method_7934(int amount) {
        this.count -= amount;
    }

    public void method_7933(int amount) {
        this.count += amount;
    }

    /**
     * Fixed at 64 here; the real method reads the stack's maximum-size component, which differs
     * between items.
     */
    public int method_7914() {
        return 64;
    }

    public boolean method_31574(class_1792 item) {
        return method_7909() == item;
    }

    /** As in the game, a stack without its own lore has the empty default. */
    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<? extends T> type) {
        // Any other component that is not set on the stack reads as null, where the real stack
        // falls back to the item's default components.
        return (T) (type == class_9334.field_49632 ? components.getOrDefault(type, class_9290.field_49340) : components.get(type));
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) {
        return (T) components.put(type, value);
    }

    public Map<class_9331<?>, Object> method_57353() {
        return components;
    }

    public class_2561 method_7964() {
        class_2561 custom = method_58694(class_9334.field_49631);
        return custom != null ? custom : method_7909().method_7864(this);
    }

    public class_1799 method_7972() {
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item, count);
        copy.components.putAll(components);
        return copy;
    }

    public static boolean method_31577(class_1799 a, class_1799 b) {
        return a.method_7909() == b.method_7909() && a.components.equals(b.components);
    }

    /** Saves the item id, the count and every component that has a codec. */
    @SuppressWarnings("unchecked")
    public class_2520 method_57358(class_7225.class_7874 registries) {
        // An empty stack is saved here too, where the real method throws.
        class_2487 nbt = new class_2487();
        nbt.method_10582("id", method_7909().toString());
        nbt.method_10569("count", count);
        class_2487 saved = new class_2487();
        components.forEach((type, value) -> {
            if (type.method_57875() != null) {
                saved.putRaw(String.valueOf(class_7923.field_49658.method_10221(type)), ((com.mojang.serialization.Codec<Object>) type.method_57875()).encode(value));
            }
        });
        nbt.method_10566("components", saved);
        return nbt;
    }

    @SuppressWarnings("unchecked")
    public static Optional<class_1799> method_57360(class_7225.class_7874 registries, class_2520 element) {
        if (!(element instanceof class_2487 nbt)) return Optional.empty();
        class_1792 item = class_7923.field_41178.method_63535(class_2960.method_60654(nbt.method_10558("id").orElse("")));
        if (item == null) return Optional.empty();
        // The stored count is taken as it is, where the real codec only accepts 1 to 99.
        class_1799 stack = new class_1799(item, nbt.method_10550("count").orElse(1));
        class_2487 saved = nbt.method_10562("components").orElse(new class_2487());
        for (String key : saved.method_10541()) {
            class_9331<Object> type = (class_9331<Object>) class_7923.field_49658.method_63535(class_2960.method_60654(key));
            if (type != null && type.method_57875() != null) stack.components.put(type, type.method_57875().decode(saved.getRaw(key)));
        }
        return Optional.of(stack);
    }

    @Override
    public String toString() {
        return method_7947() + " " + method_7909();
    }
}
