/*
 * Bundles six values into one payload under stats_update: three ints, two booleans and a
 * selected-mob string, which CODEC encodes in component order.
 */
package ixdenix.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record StatsUpdatePayload(
        int level,
        int storageSlots,
        boolean shulker,
        boolean auto,
        String selectedMob,
        int minRarityFilter
) implements class_8710 {
    public static final class_8710.class_9154<StatsUpdatePayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655("universal-mob-foundry-4swppely", "stats_update"));

    /**
     * Encoding and decoding follow the pairs top to bottom, level first and minRarityFilter last,
     * so reordering a pair changes the byte layout and both ends must use the same order; the six
     * decoded values go to the constructor in component order.
     */
    public static final class_9139<class_9129, StatsUpdatePayload> CODEC =
            class_9139.method_58025(
                    class_9135.field_48550, StatsUpdatePayload::level,
                    class_9135.field_48550, StatsUpdatePayload::storageSlots,
                    class_9135.field_48547, StatsUpdatePayload::shulker,
                    class_9135.field_48547, StatsUpdatePayload::auto,
                    class_9135.field_48554, StatsUpdatePayload::selectedMob,
                    class_9135.field_48550, StatsUpdatePayload::minRarityFilter,
                    StatsUpdatePayload::new
            );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
