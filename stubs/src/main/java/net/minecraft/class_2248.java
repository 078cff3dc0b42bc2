// Stand-in for Minecraft's Block (class_2248), not the real class.
package net.minecraft;

import net.minecraft.class_2689.class_2690;

public abstract class class_2248 extends class_4970 implements class_1935 {
    protected final class_2689<class_2248, class_2680> field_10647;
    private class_2680 defaultState;

    public class_2248(class_2251 settings) {
        super(settings);
        class_2690<class_2248, class_2680> builder = new class_2690<>();
        method_9515(builder);
        this.field_10647 = builder.method_11668(values -> new class_2680(this, values));
        this.defaultState = field_10647.method_11664();
    }

    protected void method_9515(class_2690<class_2248, class_2680> builder) {
    }

    protected final void method_9590(class_2680 state) {
        this.defaultState = state;
    }

    public final class_2680 method_9564() {
        return defaultState;
    }

    public String method_9539() {
        class_2960 id = class_7923.field_41175.method_10221(this);
        return "block." + id.namespace() + "." + id.path();
    }

    public class_5250 method_9518() {
        return class_2561.method_43471(method_9539());
    }

    @Override
    public class_1792 method_8389() {
        // Looks up the item under the block's own id and gives null if there is none, where the
        // real method returns air.
        return class_7923.field_41178.method_63535(class_7923.field_41175.method_10221(this));
    }

    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
    }

    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {
    }

    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        return state;
    }

    public void method_9585(class_1936 world, class_2338 pos, class_2680 state) {
    }

    /** Drops the stack as an item entity at the centre of the position, on the server only. */
    public static void method_9577(class_1937 world, class_2338 pos, class_1799 stack) {
        if (world.field_9236 || stack.method_7960()) return;
        // Spawns at the exact centre with no gamerule check; the real method jitters the position
        // and honours the tile-drop rule.
        world.method_8649(new class_1542(world, pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5, stack));
    }
}
