// Small working replacement for DataFixerUpper's RecordCodecBuilder, not the real class: a record
// encoded as a map of its field names, built from up to nine fields.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.Function9;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> field;
    private final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) {
        this.field = field;
        this.getter = getter;
    }

    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    private F decode(Map<?, ?> map) {
        return field.decode(map);
    }

    public static final class Instance<O> {
        /**
         * Only the nine-field group exists here; the real Instance has group overloads for one to
         * sixteen fields.
         */
        public <T1, T2, T3, T4, T5, T6, T7, T8, T9> P9<O, T1, T2, T3, T4, T5, T6, T7, T8, T9> group(
                RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2, RecordCodecBuilder<O, T3> f3,
                RecordCodecBuilder<O, T4> f4, RecordCodecBuilder<O, T5> f5, RecordCodecBuilder<O, T6> f6,
                RecordCodecBuilder<O, T7> f7, RecordCodecBuilder<O, T8> f8, RecordCodecBuilder<O, T9> f9) {
            return new P9<>(f1, f2, f3, f4, f5, f6, f7, f8, f9);
        }
    }

    public record P9<O, T1, T2, T3, T4, T5, T6, T7, T8, T9>(
            RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2, RecordCodecBuilder<O, T3> f3,
            RecordCodecBuilder<O, T4> f4, RecordCodecBuilder<O, T5> f5, RecordCodecBuilder<O, T6> f6,
            RecordCodecBuilder<O, T7> f7, RecordCodecBuilder<O, T8> f8, RecordCodecBuilder<O, T9> f9) {
        @SuppressWarnings("unchecked")
        public Codec<O> apply(Instance<O> instance, Function9<T1, T2, T3, T4, T5, T6, T7, T8, T9, O> function) {
            List<RecordCodecBuilder<O, ?>> fields = List.of(f1, f2, f3, f4, f5, f6, f7, f8, f9);
            return Codec.of(value -> {
                Map<String, Object> map = new LinkedHashMap<>();
                for (RecordCodecBuilder<O, ?> f : fields) ((RecordCodecBuilder<O, Object>) f).field.encode(f.getter.apply(value), map);
                return map;
            }, input -> {
                // Decoding casts the input to a Map and throws on a missing key, where the real
                // codec returns a DataResult error.
                Map<?, ?> map = (Map<?, ?>) input;
                return function.apply(f1.decode(map), f2.decode(map), f3.decode(map), f4.decode(map), f5.decode(map), f6.decode(map), f7.decode(map), f8.decode(map), f9.decode(map));
            });
        }
    }
}
