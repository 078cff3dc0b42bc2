// Stand-in for Minecraft's BlockEntityRenderer (class_827), not the real interface.
package net.minecraft;

public interface class_827<T extends class_2586> {
    void method_3569(T blockEntity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay, class_243 cameraPos);

    default boolean method_3563(T blockEntity) {
        return false;
    }

    default int method_33893() {
        return 64;
    }

    default boolean method_33892(T blockEntity, class_243 pos) {
        // Always true here, unlike Minecraft's render-distance check.
        return true;
    }
}
