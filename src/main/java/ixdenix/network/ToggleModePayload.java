/*
 * A payload carrying one string, which, under the path toggle_mode; CODEC writes only that string
 * and decodes it into a new record.
 */
package ixdenix.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record ToggleModePayload(String which) implements class_8710 {
    public static final class_8710.class_9154<ToggleModePayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655("universal-mob-foundry-4swppely", "toggle_mode"));
    /**
     * The codec accepts any string for which and imposes no set of allowed values.
     */
    public static final class_9139<class_9129, ToggleModePayload> CODEC =
            class_9139.method_56434(class_9135.field_48554, ToggleModePayload::which, ToggleModePayload::new);
    @Override public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
}
