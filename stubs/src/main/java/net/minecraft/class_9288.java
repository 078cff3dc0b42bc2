// Stand-in for Minecraft's ContainerComponent (class_9288), not the real class.
package net.minecraft;

import java.util.List;

public final class class_9288 {
    private final List<class_1799> stacks;

    private class_9288(List<class_1799> stacks) {
        this.stacks = stacks;
    }

    public static class_9288 method_57493(List<class_1799> stacks) {
        // Accepts any count; Minecraft's component rejects over 256 stacks.
        return new class_9288(stacks.stream().map(class_1799::method_7972).toList());
    }

    public Iterable<class_1799> method_59714() {
        return stacks.stream().filter(stack -> !stack.method_7960()).toList();
    }

    @Override
    public String toString() {
        return String.valueOf(method_59714());
    }
}
