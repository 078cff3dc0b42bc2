/*
 * A payload with no fields under the path upgrade_foundry, so its ID is the entire message.
 */
package ixdenix.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record UpgradeFoundryPayload() implements class_8710 {
    public static final class_8710.class_9154<UpgradeFoundryPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("universal-mob-foundry-4swppely", "upgrade_foundry"));
    /**
     * The codec writes nothing and yields the one shared instance on every decode.
     */
    public static final class_9139<class_9129, UpgradeFoundryPayload> CODEC =
            class_9139.method_56431(new UpgradeFoundryPayload());
    @Override public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
}
