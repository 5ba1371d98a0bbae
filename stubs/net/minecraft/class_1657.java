// Stand-in for Minecraft's PlayerEntity: hands, sneaking, a look vector and the messages sent to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
    public final class_1799[] hands = new class_1799[2];
    public boolean sneaking;
    public class_243 look = new class_243(1, 0, 0);
    public final List<class_2561> messages = new ArrayList<>();

    public class_1657(class_1937 world) {
        super(null, world);
        eyeHeight = 1.62;
    }

    public class_1799 method_5998(class_1268 hand) { return hands[hand.ordinal()]; }
    public boolean method_5715() { return sneaking; }
    public class_243 method_5720() { return look.method_1029(); }
    public void method_7353(class_2561 message, boolean overlay) { messages.add(message); }
}
