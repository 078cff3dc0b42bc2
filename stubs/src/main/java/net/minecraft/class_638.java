// Stand-in for Minecraft's ClientWorld (class_638), not the real class: it sees the server world's
// block states and counts the particles added to it by type.
package net.minecraft;

import java.util.Map;
import java.util.TreeMap;

public class class_638 extends class_1937 {
    private final class_1937 server;
    public final Map<String, Integer> particleCounts = new TreeMap<>();

    public class_638(class_1937 server, class_5819 random) {
        super(true, random);
        this.server = server;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return server.method_8320(pos);
    }

    @Override
    public void method_8466(class_2394 particle, boolean force, boolean canSpawnOnMinimalSettings, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        particleCounts.merge(particle.toString(), 1, Integer::sum);
    }
}
