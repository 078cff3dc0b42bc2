// Stand-in for Minecraft's Inventories (class_1262), not the real class: stacks saved under "Items" with their slot.
package net.minecraft;

public final class class_1262 {
    public static class_2487 method_5426(class_2487 nbt, class_2371<class_1799> stacks, class_7225.class_7874 registries) {
        class_2499 items = new class_2499();
        for (int i = 0; i < stacks.size(); i++) {
            if (stacks.get(i).method_7960()) continue;
            class_2487 entry = (class_2487) stacks.get(i).method_57358(registries);
            // The slot is stored as an int here; Minecraft's Inventories stores it as a byte.
            entry.method_10569("Slot", i);
            items.add(entry);
        }
        nbt.method_10566("Items", items);
        return nbt;
    }

    public static void method_5429(class_2487 nbt, class_2371<class_1799> stacks, class_7225.class_7874 registries) {
        class_2499 items = nbt.method_10554("Items").orElse(new class_2499());
        for (int i = 0; i < items.size(); i++) {
            class_2487 entry = items.method_10602(i).orElse(new class_2487());
            int slot = entry.method_10550("Slot").orElse(-1);
            if (slot >= 0 && slot < stacks.size()) stacks.set(slot, class_1799.method_57360(registries, entry).orElse(class_1799.field_8037));
        }
    }
}
