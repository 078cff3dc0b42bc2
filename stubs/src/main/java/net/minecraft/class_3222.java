// Stand-in for Minecraft's ServerPlayerEntity (class_3222), not the real class: opening a screen
// builds the server handler and hands the opening data to the client in this process.
package net.minecraft;

import io.netty.buffer.Unpooled;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;

import java.util.OptionalInt;

public class class_3222 extends class_1657 {
    private int screenHandlerSyncId;

    public class_3222(class_3218 world) {
        super(world);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public OptionalInt method_17355(class_3908 factory) {
        method_7346();
        screenHandlerSyncId = screenHandlerSyncId % 100 + 1;
        class_1703 handler = factory.createMenu(screenHandlerSyncId, method_31548(), this);
        if (handler == null) return OptionalInt.empty();
        field_7512 = handler;
        class_9129 openingData = new class_9129(Unpooled.buffer(), class_5455.EMPTY);
        if (factory instanceof ExtendedScreenHandlerFactory extended && handler.method_17358() instanceof ExtendedScreenHandlerType type) {
            type.getPacketCodec().encode(openingData, extended.getScreenOpeningData(this));
        }
        class_3929.open(handler.method_17358(), screenHandlerSyncId, factory.method_5476(), openingData);
        return OptionalInt.of(screenHandlerSyncId);
    }
}
