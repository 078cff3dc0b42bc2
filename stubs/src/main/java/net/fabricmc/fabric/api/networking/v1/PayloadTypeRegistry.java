// Stand-in for Fabric API's PayloadTypeRegistry, not the real interface: the codec of each payload id,
// one registry for each direction.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.Unpooled;
import net.minecraft.class_2960;
import net.minecraft.class_5455;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

import java.util.HashMap;
import java.util.Map;

public final class PayloadTypeRegistry<B> {
    private static final PayloadTypeRegistry<class_9129> C2S = new PayloadTypeRegistry<>("client-to-server");
    private static final PayloadTypeRegistry<class_9129> S2C = new PayloadTypeRegistry<>("server-to-client");

    private final String direction;
    private final Map<class_2960, class_9139<? super B, ?>> codecs = new HashMap<>();

    private PayloadTypeRegistry(String direction) {
        this.direction = direction;
    }

    public static PayloadTypeRegistry<class_9129> playC2S() {
        return C2S;
    }

    public static PayloadTypeRegistry<class_9129> playS2C() {
        return S2C;
    }

    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super B, T> codec) {
        if (codecs.putIfAbsent(id.comp_2242(), codec) != null) throw new IllegalArgumentException("Packet type " + id.comp_2242() + " is already registered");
    }

    public boolean isRegistered(class_8710.class_9154<?> id) {
        return codecs.containsKey(id.comp_2242());
    }

    /** Writes the payload to bytes with the codec registered for its id, and reads it back as the other side does. */
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> T transfer(PayloadTypeRegistry<class_9129> registry, T payload) {
        class_9139<class_9129, T> codec = (class_9139<class_9129, T>) registry.codecs.get(payload.method_56479().comp_2242());
        if (codec == null) throw new IllegalStateException("No " + registry.direction + " payload type registered for " + payload.method_56479().comp_2242());
        class_9129 buf = new class_9129(Unpooled.buffer(), class_5455.EMPTY);
        codec.encode(buf, payload);
        return codec.decode(buf);
    }
}
