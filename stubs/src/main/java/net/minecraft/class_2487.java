// Stand-in for Minecraft's NbtCompound (class_2487), not the real class: named values, read back as
// Optionals as in 1.21.5; a number read as another number type converts, as in the game.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public final class class_2487 implements class_2520 {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public class_2520 method_10566(String key, class_2520 element) {
        Object value = element instanceof class_2519 s ? s.value() : element instanceof class_2497 i ? (Object) i.value() : element;
        Object old = values.put(key, value);
        // A replaced string or int comes back as null, since it is stored unwrapped, where the
        // real put returns the old element.
        return old instanceof class_2520 e ? e : null;
    }

    public void method_10582(String key, String value) {
        values.put(key, value);
    }

    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    public void method_10556(String key, boolean value) {
        values.put(key, (byte) (value ? 1 : 0));
    }

    public void method_10548(String key, float value) {
        values.put(key, value);
    }

    public void method_10544(String key, long value) {
        values.put(key, value);
    }

    void putRaw(String key, Object value) {
        values.put(key, value);
    }

    Object getRaw(String key) {
        return values.get(key);
    }

    public boolean method_10545(String key) {
        return values.containsKey(key);
    }

    public Set<String> method_10541() {
        return values.keySet();
    }

    private Optional<Number> number(String key) {
        return values.get(key) instanceof Number n ? Optional.of(n) : Optional.empty();
    }

    public Optional<Integer> method_10550(String key) {
        return number(key).map(Number::intValue);
    }

    public Optional<Long> method_10537(String key) {
        return number(key).map(Number::longValue);
    }

    public Optional<Float> method_10583(String key) {
        return number(key).map(Number::floatValue);
    }

    public Optional<Boolean> method_10577(String key) {
        return number(key).map(n -> n.intValue() != 0);
    }

    public Optional<String> method_10558(String key) {
        return values.get(key) instanceof String s ? Optional.of(s) : Optional.empty();
    }

    public Optional<class_2499> method_10554(String key) {
        return values.get(key) instanceof class_2499 l ? Optional.of(l) : Optional.empty();
    }

    public Optional<class_2487> method_10562(String key) {
        return values.get(key) instanceof class_2487 c ? Optional.of(c) : Optional.empty();
    }

    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        // Copies only the top level, so nested compounds and lists stay shared; the real copy is
        // deep.
        copy.values.putAll(values);
        return copy;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
