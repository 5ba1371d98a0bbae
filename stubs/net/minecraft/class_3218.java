// Stand-in for Minecraft's ServerWorld: a world on the server side that counts the particles spawned in it.
package net.minecraft;

public class class_3218 extends class_1937 {
    public class_3218() { super(false); }

    public class_8109 method_48963() { return new class_8109(); }

    public int method_65096(class_2394 effect, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles += count;
        return count;
    }
}
