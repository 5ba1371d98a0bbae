// Stand-in for Minecraft's Box.
package net.minecraft;

public class class_238 {
    private final class_243 min, max;

    public class_238(class_243 a, class_243 b) {
        min = new class_243(Math.min(a.field_1352, b.field_1352), Math.min(a.field_1351, b.field_1351), Math.min(a.field_1350, b.field_1350));
        max = new class_243(Math.max(a.field_1352, b.field_1352), Math.max(a.field_1351, b.field_1351), Math.max(a.field_1350, b.field_1350));
    }

    public boolean contains(class_243 p) {
        double[] lo = min.coords(), hi = max.coords(), at = p.coords();
        for (int a = 0; a < 3; a++) {
            if (at[a] < lo[a] || at[a] >= hi[a]) return false;
        }
        return true;
    }
}
