// Stand-in for Minecraft's NbtList (class_2499), not the real class.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public final class class_2499 implements class_2520 {
    private final List<class_2520> elements = new ArrayList<>();

    public boolean add(class_2520 element) {
        return elements.add(element);
    }

    public int size() {
        return elements.size();
    }

    public Optional<String> method_10608(int index) {
        // An index out of range throws here; the real list gives an empty result.
        return elements.get(index) instanceof class_2519 s ? Optional.of(s.value()) : Optional.empty();
    }

    public Optional<Integer> method_10600(int index) {
        return elements.get(index) instanceof class_2497 i ? Optional.of(i.value()) : Optional.empty();
    }

    public Optional<class_2487> method_10602(int index) {
        return elements.get(index) instanceof class_2487 c ? Optional.of(c) : Optional.empty();
    }

    @Override
    public String toString() {
        return elements.toString();
    }
}
