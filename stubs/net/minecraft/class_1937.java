// Stand-in for Minecraft's World: its entities, time, solid blocks, and the sounds and particles played in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

public class class_1937 {
    public final boolean field_9236;
    public long time;
    public final List<class_1297> entities = new ArrayList<>();
    public final Set<List<Integer>> solidBlocks = new HashSet<>();
    public final List<class_3414> sounds = new ArrayList<>();
    public int particles;
    private final class_5819 random = new class_5819();

    public class_1937(boolean client) { field_9236 = client; }

    public long method_8510() { return time; }
    public class_5819 method_8409() { return random; }
    public boolean method_8649(class_1297 entity) { return entities.add(entity); }

    /**
     * Tests only each entity's position against the box, whereas Minecraft matches entities whose
     * bounding box meets it.
     */
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> test) {
        return entities.stream().filter(e -> type.isInstance(e) && box.contains(e.method_19538())).map(type::cast).filter(test).toList();
    }

    public void method_43128(class_1657 player, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound);
    }

    public void method_60511(class_1657 player, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        method_43128(player, x, y, z, sound, category, volume, pitch);
    }

    /** Hits where the segment first enters a solid block: the latest entry into the block's slab on each axis. */
    public class_3965 method_17742(class_3959 context) {
        // Only cells in solidBlocks count, each as a full cube, whatever shape and fluid modes the
        // context asks for, unlike Minecraft's raycast.
        class_243 segment = context.end.method_1020(context.start);
        double[] from = context.start.coords(), by = segment.coords();
        double first = 2;
        for (List<Integer> block : solidBlocks) {
            double enter = 0, leave = 1;
            for (int a = 0; a < 3; a++) {
                double lo = block.get(a) - from[a], hi = lo + 1;
                if (by[a] == 0) {
                    if (lo > 0 || hi <= 0) leave = -1;
                } else {
                    enter = Math.max(enter, Math.min(lo / by[a], hi / by[a]));
                    leave = Math.min(leave, Math.max(lo / by[a], hi / by[a]));
                }
            }
            if (enter <= leave) first = Math.min(first, enter);
        }
        return first > 1 ? new class_3965(class_239.class_240.MISS, context.end)
            : new class_3965(class_239.class_240.field_1332, context.start.method_1019(segment.method_1021(first)));
    }
}
