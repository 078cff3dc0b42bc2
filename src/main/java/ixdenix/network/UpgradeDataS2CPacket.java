/*
 * Packs an upgrade level, a float speed multiplier and five per-rarity ints, common through
 * legendary, into one payload under upgrade_data.
 */
package ixdenix.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record UpgradeDataS2CPacket(int level, float speedMultiplier, int common, int uncommon, int rare, int epic, int legendary)
        implements class_8710 {
    public static final class_8710.class_9154<UpgradeDataS2CPacket> ID = new class_8710.class_9154<>(class_2960.method_60655("universal-mob-foundry-4swppely", "upgrade_data"));
    /**
     * The seven pairs are written and read in order: level, then speedMultiplier, then the five
     * tier ints. Only speedMultiplier uses field_48552, matching its float type. The decoded
     * values feed the canonical constructor in that same order.
     */
    public static final class_9139<class_9129, UpgradeDataS2CPacket> CODEC = class_9139.method_64265(
            class_9135.field_48550, UpgradeDataS2CPacket::level,
            class_9135.field_48552, UpgradeDataS2CPacket::speedMultiplier,
            class_9135.field_48550, UpgradeDataS2CPacket::common,
            class_9135.field_48550, UpgradeDataS2CPacket::uncommon,
            class_9135.field_48550, UpgradeDataS2CPacket::rare,
            class_9135.field_48550, UpgradeDataS2CPacket::epic,
            class_9135.field_48550, UpgradeDataS2CPacket::legendary,
            UpgradeDataS2CPacket::new
    );
    @Override public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
}
