// Stand-in for Minecraft's BlockPos (class_2338), not the real class.
package net.minecraft;

public record class_2338(int x, int y, int z) {
    public static final class_9139<class_2540, class_2338> field_48404 = class_9139.method_56437(class_2540::method_10807, class_2540::method_10811);

    public int method_10263() {
        return x;
    }

    public int method_10264() {
        return y;
    }

    public int method_10260() {
        return z;
    }

    public class_2338 method_10084() {
        return new class_2338(x, y + 1, z);
    }

    /**
     * Gives "x y z", where the real one gives BlockPos{x=1, y=2, z=3} style text.
     */
    @Override
    public String toString() {
        return x + " " + y + " " + z;
    }
}
