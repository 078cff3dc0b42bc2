/*
 * A payload holding one string named csv, identified by mob_unlocked; CODEC encodes only that
 * string and rebuilds the record from it.
 */
package ixdenix.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record MobUnlockedS2CPacket(String csv) implements class_8710 {
    public static final class_8710.class_9154<MobUnlockedS2CPacket> ID =
            new class_8710.class_9154<>(class_2960.method_60655("universal-mob-foundry-4swppely", "mob_unlocked"));

    /**
     * The string is sent whole; the codec does not split or validate it, so any parsing of its
     * parts happens wherever csv is read.
     */
    public static final class_9139<class_9129, MobUnlockedS2CPacket> CODEC =
            class_9139.method_56434(
                    class_9135.field_48554, MobUnlockedS2CPacket::csv,
                    MobUnlockedS2CPacket::new
            );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
