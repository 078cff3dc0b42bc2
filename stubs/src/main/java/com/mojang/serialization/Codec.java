// Small working replacement for DataFixerUpper's Codec, not the real interface: a value is encoded
// to plain Java data (strings, numbers, booleans, lists, and maps of field names) and decoded back.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public interface Codec<A> {
    Codec<String> STRING = of(value -> value, input -> (String) input);
    Codec<Integer> INT = of(value -> value, input -> ((Number) input).intValue());
    Codec<Long> LONG = of(value -> value, input -> ((Number) input).longValue());
    Codec<Boolean> BOOL = of(value -> value, input -> (Boolean) input);

    Object encode(A value);

    A decode(Object input);

    static <A> Codec<A> of(Function<A, Object> encoder, Function<Object, A> decoder) {
        return new Codec<>() {
            @Override
            public Object encode(A value) {
                return encoder.apply(value);
            }

            @Override
            public A decode(Object input) {
                return decoder.apply(input);
            }
        };
    }

    default Codec<List<A>> listOf() {
        return of(list -> list.stream().map(this::encode).toList(), input -> {
            List<A> list = new ArrayList<>();
            for (Object element : (List<?>) input) list.add(decode(element));
            return list;
        });
    }

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(name, this);
    }
}
