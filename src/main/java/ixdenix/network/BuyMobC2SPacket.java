/*
 * Carries a single mob-type string as a payload identified by the path buy_mob, with CODEC turning
 * it to and from bytes.
 */
package ixdenix.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record BuyMobC2SPacket(String mobType) implements class_8710 {
    public static final class_8710.class_9154<BuyMobC2SPacket> ID =
            new class_8710.class_9154<>(class_2960.method_60655("universal-mob-foundry-4swppely", "buy_mob"));

    /**
     * Only mobType is encoded; decoding passes the read string straight to the canonical
     * constructor.
     */
    public static final class_9139<class_9129, BuyMobC2SPacket> CODEC =
            class_9139.method_56434(
                    class_9135.field_48554, BuyMobC2SPacket::mobType,
                    BuyMobC2SPacket::new
            );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
