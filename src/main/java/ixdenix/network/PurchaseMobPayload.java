/*
 * A payload with one mob-type string, identified by purchase_mob; CODEC writes mobType and decodes
 * it into a fresh record.
 */
package ixdenix.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record PurchaseMobPayload(String mobType) implements class_8710 {
    public static final class_8710.class_9154<PurchaseMobPayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655("universal-mob-foundry-4swppely", "purchase_mob"));
    public static final class_9139<class_9129, PurchaseMobPayload> CODEC =
            class_9139.method_56434(
                    class_9135.field_48554, PurchaseMobPayload::mobType,
                    PurchaseMobPayload::new
            );
    /**
     * Each instance reports the same static ID, whatever mobType holds.
     */
    @Override public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
}
