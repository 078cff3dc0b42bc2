// Stand-in for Minecraft's DisplayEntity (class_8113), not the real class.
package net.minecraft;

public abstract class class_8113 extends class_1297 {
    protected class_8113(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public static class class_8123 extends class_8113 {
        private class_2561 text;

        public class_8123(class_1299<?> type, class_1937 world) {
            super(type, world);
        }

        /**
         * Null until set; Minecraft's starts as empty text.
         */
        public class_2561 method_48915() {
            return text;
        }

        public void method_48911(class_2561 text) {
            this.text = text;
        }
    }
}
