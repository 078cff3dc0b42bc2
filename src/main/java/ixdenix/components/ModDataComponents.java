/*
 * Registers the FoundryData component type from a static field initializer, so registration
 * happens when this class is first initialized.
 */
package ixdenix.components;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9331;

/**
 * Centralized registration for data components.
 */
public final class ModDataComponents {
    private ModDataComponents() {}

    /**
     * The component is encoded with FoundryData.CODEC and registered under the id foundry_data in
     * this mod's namespace.
     */
    public static final class_9331<FoundryData> FOUNDRY_DATA = class_2378.method_10230(
            class_7923.field_49658,
            class_2960.method_60655("universal-mob-foundry-4swppely", "foundry_data"),
            new class_9331.class_9332<FoundryData>()
                    .method_57881(FoundryData.CODEC)
                    .method_57880()
    );

    public static void init() {
        // no-op to force class loading and static init
    }
}
