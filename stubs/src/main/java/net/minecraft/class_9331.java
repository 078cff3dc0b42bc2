// Stand-in for Minecraft's ComponentType (class_9331), not the real interface.
package net.minecraft;

import com.mojang.serialization.Codec;

public class class_9331<T> {
    private final Codec<T> codec;

    private class_9331(Codec<T> codec) {
        this.codec = codec;
    }

    public Codec<T> method_57875() {
        return codec;
    }

    public static class class_9332<T> {
        private Codec<T> codec;

        public class_9332<T> method_57881(Codec<T> codec) {
            this.codec = codec;
            return this;
        }

        public class_9331<T> method_57880() {
            // Accepts a null codec; Minecraft's builder throws without any codec.
            return new class_9331<>(codec);
        }
    }
}
