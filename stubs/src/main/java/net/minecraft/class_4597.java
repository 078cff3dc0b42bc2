// Stand-in for Minecraft's VertexConsumerProvider (class_4597), not the real interface.
package net.minecraft;

public interface class_4597 {
}
