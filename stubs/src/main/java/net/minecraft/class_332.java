// Stand-in for Minecraft's DrawContext (class_332), not the real class: it records what was drawn,
// one line each, for the host to print.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> drawn = new ArrayList<>();

    public void method_51427(class_1799 stack, int x, int y) {
        drawn.add("item " + stack.method_7909());
    }

    public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        drawn.add("text " + text.getString());
        return x + textRenderer.method_27525(text);
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        drawn.add("rect " + x1 + "," + y1 + " " + x2 + "," + y2);
    }
}
