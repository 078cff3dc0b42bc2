// Stand-in for Minecraft's ServerWorld (class_3218), not the real class.
package net.minecraft;

import java.util.function.BooleanSupplier;

public class class_3218 extends class_1937 {
    public class_3218(class_5819 random) {
        super(false, random);
    }

    /** One server tick: the world time advances, then every block entity with a ticker ticks. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void method_18765(BooleanSupplier shouldKeepTicking) {
        time++;
        for (class_2586 blockEntity : blockEntities()) {
            class_2680 state = method_8320(blockEntity.method_11016());
            if (blockEntity.method_11015() || !(state.method_26204() instanceof class_2343 provider)) continue;
            class_5558 ticker = provider.method_31645(this, state, blockEntity.method_11017());
            if (ticker != null) ticker.tick(this, blockEntity.method_11016(), state, blockEntity);
        }
    }
}
