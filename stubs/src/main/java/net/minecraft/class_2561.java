// Stand-in for Minecraft's Text (class_2561), not the real interface.
package net.minecraft;

import java.util.List;

public interface class_2561 extends class_5348 {
    static class_5250 method_43470(String literal) {
        return new class_5250(literal, null);
    }

    static class_5250 method_43471(String key) {
        return new class_5250(null, key);
    }

    class_2583 method_10866();

    List<class_2561> method_10855();
}
