// Stand-in for Minecraft's HandledScreens (class_3929), not the real class: screen providers by
// handler type, and the client's side of opening a screen.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_3929 {
    private static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();

    public static <M extends class_1703, U extends class_437> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) {
        if (PROVIDERS.putIfAbsent(type, provider) != null) throw new IllegalStateException("Duplicate registration for " + type);
    }

    public static class_3930<?, ?> provider(class_3917<?> type) {
        return PROVIDERS.get(type);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static void open(class_3917<?> type, int syncId, class_2561 title, class_9129 openingData) {
        class_310 client = class_310.method_1551();
        class_3930 provider = PROVIDERS.get(type);
        // Throws, where Minecraft only logs a warning and opens no screen.
        if (provider == null) throw new IllegalStateException("No screen registered for screen handler type " + class_7923.field_41187.method_10221(type));
        class_1703 handler = type.createClientHandler(syncId, client.field_1724.method_31548(), openingData);
        client.field_1724.field_7512 = handler;
        client.method_1507(provider.create(handler, client.field_1724.method_31548(), title));
    }

    public interface class_3930<T extends class_1703, U extends class_437> {
        U create(T handler, class_1661 inventory, class_2561 title);
    }
}
