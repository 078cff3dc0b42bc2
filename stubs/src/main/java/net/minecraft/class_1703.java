// Stand-in for Minecraft's ScreenHandler (class_1703), not the real class.
package net.minecraft;

public abstract class class_1703 {
    public final class_2371<class_1735> field_7761 = class_2371.method_10211();
    public final int field_7763;
    private final class_3917<?> type;

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
        this.field_7763 = syncId;
    }

    public class_3917<?> method_17358() {
        return type;
    }

    protected class_1735 method_7621(class_1735 slot) {
        slot.field_7874 = field_7761.size();
        field_7761.add(slot);
        return slot;
    }

    /**
     * Ignores the properties, which the real method adds for syncing to the client.
     */
    protected void method_17360(class_3913 properties) {
    }

    public class_1735 method_7611(int index) {
        return field_7761.get(index);
    }

    public abstract class_1799 method_7601(class_1657 player, int slot);

    public abstract boolean method_7597(class_1657 player);

    public void method_7595(class_1657 player) {
    }

    /** Merges the stack into the slots from start to end (exclusive), then fills empty ones that take it. */
    protected boolean method_7616(class_1799 stack, int startIndex, int endIndex, boolean fromLast) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.method_7960(); pass++) {
            for (int n = 0; n < endIndex - startIndex && !stack.method_7960(); n++) {
                class_1735 slot = field_7761.get(fromLast ? endIndex - 1 - n : startIndex + n);
                class_1799 target = slot.method_7677();
                if (pass == 0 && !target.method_7960() && class_1799.method_31577(target, stack)) {
                    int amount = Math.min(stack.method_7947(), target.method_7914() - target.method_7947());
                    target.method_7933(amount);
                    stack.method_7934(amount);
                    moved |= amount > 0;
                } else if (pass == 1 && target.method_7960() && slot.method_7680(stack)) {
                    // Puts the whole stack into one empty slot without a cap, where the real
                    // method caps it at the slot's maximum count.
                    slot.method_53512(stack.method_7972());
                    stack.method_7939(0);
                    moved = true;
                }
            }
        }
        return moved;
    }
}
