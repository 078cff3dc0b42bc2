// Stand-in for Minecraft's AbstractBlock (class_4970), not the real class: the block behaviours the
// mod overrides, with plain defaults.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.Map;
import java.util.function.Function;

public abstract class class_4970 {
    protected final float hardness;

    /** Refuses settings without a registry key, as 1.21.5 does. */
    public class_4970(class_2251 settings) {
        if (settings.key == null) throw new NullPointerException("Block id not set");
        this.hardness = settings.hardness;
    }

    protected abstract MapCodec<? extends class_2248> method_53969();

    protected static <B extends class_2248> MapCodec<B> method_54094(Function<class_2251, B> factory) {
        return Codec.<B>of(block -> Map.of(), properties -> factory.apply(class_2251.method_9637())).fieldOf("properties");
    }

    /** The share of the block broken per tick, by hand and with the right tool alike. */
    protected float method_9594(class_2680 state, class_1657 player, class_1922 world, class_2338 pos) {
        return 1.0f / hardness / 30.0f;
    }

    protected void method_66388(class_2680 state, class_3218 world, class_2338 pos, boolean moved) {
    }

    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    protected class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    protected class_1799 method_9574(class_4538 world, class_2338 pos, class_2680 state, boolean includeData) {
        return new class_1799(state.method_26204());
    }

    public static class class_2251 {
        private float hardness = 1.0f;
        private class_5321<class_2248> key;

        public static class_2251 method_9637() {
            return new class_2251();
        }

        public class_2251 method_9629(float hardness, float resistance) {
            this.hardness = hardness;
            return this;
        }

        public class_2251 method_63500(class_5321<class_2248> key) {
            this.key = key;
            return this;
        }
    }
}
