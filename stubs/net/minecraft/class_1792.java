// Stand-in for Minecraft's Item, its Settings and TooltipContext.
package net.minecraft;

import java.util.function.Consumer;

public abstract class class_1792 {
    private final class_5321<class_1792> key;

    public class_1792(class_1793 settings) { key = settings.key; }

    public abstract class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand);

    public boolean method_7886(class_1799 stack) { return false; }

    public void method_67187(class_1799 stack, class_9635 context, class_10712 display, Consumer<class_2561> lines, class_1836 type) {}

    @Override
    public String toString() { return key.id().toString(); }

    public static class class_1793 {
        private class_5321<class_1792> key;

        public class_1793 method_63686(class_5321<class_1792> key) { this.key = key; return this; }
        /**
         * Ignores the count, whereas Minecraft's settings set the stack size limit.
         */
        public class_1793 method_7889(int maxCount) { return this; }
    }

    public interface class_9635 {}
}
