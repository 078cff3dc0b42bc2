/*
 * A payload with no fields, identified by the path claim_items, so receiving it is the whole
 * message.
 */
package ixdenix.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record ClaimItemsPayload() implements class_8710 {
    public static final class_8710.class_9154<ClaimItemsPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("universal-mob-foundry-4swppely", "claim_items"));
    /**
     * With no components to encode, the codec is built from one shared instance that every decode
     * yields.
     */
    public static final class_9139<class_9129, ClaimItemsPayload> CODEC =
            class_9139.method_56431(new ClaimItemsPayload());

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
