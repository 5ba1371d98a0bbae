// Stand-in for Minecraft's Vec3d.
package net.minecraft;

public final class class_243 {
    public final double field_1352, field_1351, field_1350;

    public class_243(double x, double y, double z) {
        field_1352 = x;
        field_1351 = y;
        field_1350 = z;
    }

    public class_243 method_1031(double x, double y, double z) { return new class_243(field_1352 + x, field_1351 + y, field_1350 + z); }
    public class_243 method_1019(class_243 v) { return method_1031(v.field_1352, v.field_1351, v.field_1350); }
    public class_243 method_1020(class_243 v) { return method_1031(-v.field_1352, -v.field_1351, -v.field_1350); }
    public class_243 method_1021(double d) { return new class_243(field_1352 * d, field_1351 * d, field_1350 * d); }
    public double method_1022(class_243 v) { return Math.sqrt(squaredDistanceTo(v)); }
    public double squaredDistanceTo(class_243 v) { double[] d = method_1020(v).coords(); return d[0] * d[0] + d[1] * d[1] + d[2] * d[2]; }
    public class_243 method_1029() { double l = method_1022(new class_243(0, 0, 0)); return l < 1e-5 ? new class_243(0, 0, 0) : method_1021(1 / l); }
    double[] coords() { return new double[] {field_1352, field_1351, field_1350}; }

    /**
     * Rounds to two decimals, whereas Minecraft's vector prints full precision; the test compares
     * these strings.
     */
    @Override
    public String toString() { return String.format("(%.2f, %.2f, %.2f)", field_1352, field_1351, field_1350); }
}
