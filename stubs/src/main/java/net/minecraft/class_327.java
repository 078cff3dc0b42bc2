// Stand-in for Minecraft's TextRenderer (class_327), not the real class: every character 6 pixels wide.
package net.minecraft;

import org.joml.Matrix4f;

public class class_327 {
    public int method_27525(class_5348 text) {
        return text.getString().length() * 6;
    }

    public int method_27522(class_2561 text, float x, float y, int color, boolean shadow, Matrix4f matrix, class_4597 vertexConsumers, class_6415 layerType, int backgroundColor, int light) {
        return (int) x + method_27525(text);
    }

    public enum class_6415 {
        field_33994 // SEE_THROUGH
    }
}
