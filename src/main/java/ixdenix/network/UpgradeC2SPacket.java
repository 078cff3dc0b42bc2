/*
 * A payload with no fields, under the path upgrade_v13, whose only content is its ID.
 */
package ixdenix.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record UpgradeC2SPacket() implements class_8710 {
    public static final class_8710.class_9154<UpgradeC2SPacket> ID =
            new class_8710.class_9154<>(class_2960.method_60655("universal-mob-foundry-4swppely", "upgrade_v13"));
    /**
     * Built from one shared instance, since an empty record needs no bytes to rebuild.
     */
    public static final class_9139<class_9129, UpgradeC2SPacket> CODEC =
            class_9139.method_56431(new UpgradeC2SPacket());
    @Override public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
}
