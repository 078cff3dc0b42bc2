/*
 * A payload with one mob-type string, identified by the path select_mob_v13, encoded by CODEC as
 * that single string.
 */
package ixdenix.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record SelectMobC2SPacket(String mobType) implements class_8710 {
    /**
     * This path differs from the select_mob used by SelectMobPayload, so the two records keep
     * separate IDs despite having the same shape.
     */
    public static final class_8710.class_9154<SelectMobC2SPacket> ID =
            new class_8710.class_9154<>(class_2960.method_60655("universal-mob-foundry-4swppely", "select_mob_v13"));
    public static final class_9139<class_9129, SelectMobC2SPacket> CODEC =
            class_9139.method_56434(
                    class_9135.field_48554, SelectMobC2SPacket::mobType,
                    SelectMobC2SPacket::new
            );
    @Override public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
}
