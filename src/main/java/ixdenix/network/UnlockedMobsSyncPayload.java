/*
 * A payload wrapping one string, data, under the path unlocked_mobs_sync; CODEC encodes that
 * string alone and rebuilds the record from it.
 */
package ixdenix.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record UnlockedMobsSyncPayload(String data) implements class_8710 {
    public static final class_8710.class_9154<UnlockedMobsSyncPayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655("universal-mob-foundry-4swppely", "unlocked_mobs_sync"));

    /**
     * The codec passes data through as one opaque string and imposes no format on its contents.
     */
    public static final class_9139<class_9129, UnlockedMobsSyncPayload> CODEC =
            class_9139.method_56434(
                    class_9135.field_48554, UnlockedMobsSyncPayload::data,
                    UnlockedMobsSyncPayload::new
            );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
