// Stand-in for Minecraft's Entity: a world, a position, a velocity and its type; no physics.
package net.minecraft;

public class class_1297 {
    public final class_1299<?> type;
    private final class_1937 world;
    private class_243 pos = new class_243(0, 0, 0);
    public class_243 velocity = new class_243(0, 0, 0);
    public boolean field_6037;
    public boolean noGravity;
    protected double eyeHeight;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1937 method_37908() { return world; }
    public class_243 method_19538() { return pos; }
    public double method_23317() { return pos.field_1352; }
    public double method_23318() { return pos.field_1351; }
    public double method_23321() { return pos.field_1350; }
    public double method_23320() { return pos.field_1351 + eyeHeight; }
    public class_243 method_33571() { return new class_243(pos.field_1352, method_23320(), pos.field_1350); }
    public void method_5814(double x, double y, double z) { pos = new class_243(x, y, z); }
    public void method_5859(double x, double y, double z) { method_5814(x, y, z); }
    public void method_5762(double x, double y, double z) { velocity = velocity.method_1031(x, y, z); }
    public void method_5875(boolean noGravity) { this.noGravity = noGravity; }
    public void method_31472() { world.entities.remove(this); }
    public boolean method_5805() { return world.entities.contains(this); }
    public void method_5773() {}
    public void method_5749(class_2487 nbt) {}
    public void method_5652(class_2487 nbt) {}
    /**
     * Always true here, whereas Minecraft culls an entity beyond a distance scaled by its box
     * size.
     */
    public boolean method_5640(double distance) { return true; }
    public boolean method_5753() { return false; }
}
