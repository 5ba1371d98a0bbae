/*
 * Drives the mod through the stub host: Game.load runs its entrypoints once per JVM, and JUnit
 * makes a new instance for each test, so each test gets a fresh server world whose player stands
 * at (0, 64, 0), holds the mod's item and looks along +x. Helpers spawn mobs, use the item and
 * find the ball, while Game.tick and Game.reload move time on and save the world. The tests cover
 * registration, both abilities and their cooldowns, the ball's life and saved counters, and the
 * tooltip.
 */
package meltetix;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import host.Game;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

/** Loads the mod through the host, as the game does, then acts as the game does. */
class LapseBlueTest {
    final class_2960 id = class_2960.method_60655("lapse-blue-huqwhl5i", "meltetix");
    class_1937 world = new class_3218();
    class_1657 player = new class_1657(world);
    class_1799 stack;

    LapseBlueTest() throws Exception {
        Game.load();
        player.hands[0] = stack = new class_1799(class_7923.field_41178.get(id));
        player.method_5814(0, 64, 0);
        world.method_8649(player);
        world.time = 600;
    }

    class_1308 mob(double x, double y, double z) {
        class_1308 mob = new class_1308(null, world);
        mob.method_5814(x, y, z);
        world.method_8649(mob);
        return mob;
    }

    String use(boolean sneak) {
        player.sneaking = sneak;
        class_1269 result = stack.item.method_7836(world, player, class_1268.MAIN_HAND);
        // Gives the result name plus the oldest message, which is removed so that the next use
        // reports its own.
        return result + (player.messages.isEmpty() ? "" : " " + player.messages.remove(0));
    }

    String ball() {
        return world.entities.stream().filter(e -> e instanceof class_3857).map(e -> e.method_19538().toString()).findFirst().orElse("none");
    }

    @Test
    void loadingRegistersItemTabEntityTypeAndRenderer() {
        assertEquals(List.of(stack.item), ItemGroupEvents.fill(class_7706.field_40197));
        class_1299<?> type = class_7923.field_41177.get(id);
        assertSame(LapseBlue.LAPSE_BLUE_ENTITY_TYPE, type);
        assertInstanceOf(class_953.class, EntityRendererRegistry.get(type).create(new class_5617.class_5618()));
    }

    @Test
    void attractPullsMobsWithinTenBlocksThenCoolsDown() {
        // The near mob is 5 blocks from the player and the far one is 15.
        class_1308 near = mob(-5, 64, 0), far = mob(15, 64, 0);
        assertEquals("field_5812 Attracted 1 mobs!", use(false));
        assertEquals("(-2.00, 64.00, 0.00)", near.method_19538().toString());
        assertEquals(15, far.method_23317());
        world.time += 10;
        near.method_5814(-5, 64, 0);
        assertEquals("field_5814 Attract ability on cooldown: 10s", use(false));
        assertEquals(-5, near.method_23317());

        // mob() reads the world field, so the new mob joins this client world; the use succeeds
        // but neither moves the mob nor sets field_49628 on the stack.
        world = new class_1937(true);
        world.time = 600;
        player = new class_1657(world);
        player.hands[0] = stack = new class_1799(stack.item);
        class_1308 client = mob(5, 64, 0);
        assertEquals("field_5812", use(false));
        assertEquals(5, client.method_23317());
        assertNull(stack.method_58694(class_9334.field_49628));
    }

    @Test
    void ballStopsBeforeABlockAndHasItsOwnCooldown() {
        use(false);
        // The cell spans x 5 to 6 at the eye height of 65.62, so the cast along +x hits x = 5 and
        // the ball stops half a block short.
        world.solidBlocks.add(List.of(5, 65, 0));
        assertEquals("field_5812", use(true));
        assertEquals("(4.50, 65.62, 0.00)", ball());
        // Index 1 holds the ball because the player is entity 0 and the attract use spawned
        // nothing.
        assertTrue(world.entities.get(1).noGravity);
        assertEquals("field_5814 Ball ability on cooldown: 30s", use(true));

        world.entities.removeIf(e -> e instanceof class_3857);
        world.solidBlocks.clear();
        // 600 ticks are the 30 seconds of the ball cooldown, and with no block the ball reaches x
        // = 10.
        world.time += 600;
        use(true);
        assertEquals("(10.00, 65.62, 0.00)", ball());
    }

    @Test
    void ballPullsAndHitsMobsWithinSixBlocksForItsLife() {
        use(true);
        // From the ball at (10, 65.62, 0), the near mob is offset (0, -3, 4), which is 5 blocks,
        // and the far mob is offset (0, 0, 7), which is 7 blocks.
        class_1308 near = mob(10, 62.62, 4), far = mob(10, 65.62, 7);
        for (int tick = 1; tick < 240; tick++) {
            Game.tick(world, 1);
            // Integer division gives a hit at ticks 60, 120 and 180, which leaves 17 health from
            // tick 180 to tick 239.
            assertEquals(20 - tick / 60, near.health, "tick " + tick);
        }
        assertEquals("(0.00, 21.51, -57.36)", near.velocity.toString());
        assertEquals("(0.00, 0.00, 0.00)", far.velocity.toString());
        assertEquals(20, far.health);
        assertEquals(20, player.health);
        Game.tick(world, 1);
        assertEquals("none", ball());
    }

    @Test
    void savedBallKeepsItsCountersAndOneWithoutThemLivesTheFullTime() {
        use(true);
        Game.tick(world, 100);
        assertEquals("[{TicksAlive=100, LastDamageTick=60}]", Game.reload(world).toString());
        // 100 + 139 ticks keep the loaded ball alive and one more tick ends it, so TicksAlive
        // carried over through the save.
        Game.tick(world, 139);
        assertNotEquals("none", ball());
        Game.tick(world, 1);
        assertEquals("none", ball());

        class_1297 fresh = LapseBlue.LAPSE_BLUE_ENTITY_TYPE.create(world);
        fresh.method_5749(new class_2487());
        world.method_8649(fresh);
        Game.tick(world, 239);
        assertNotEquals("none", ball());
        Game.tick(world, 1);
        assertEquals("none", ball());
    }

    @Test
    void tooltipReadsTheLangFileAndShowsTheAdvancedLineOnlyWhenAsked() {
        List<String> lines = new ArrayList<>();
        stack.item.method_67187(stack, null, null, text -> lines.add(text.getString()), () -> false);
        assertEquals(3, lines.size());
        // A missing key prints as the key itself, so no line starting with "item." means each key
        // was found in the lang file.
        assertTrue(lines.stream().noneMatch(line -> line.startsWith("item.")), lines::toString);
        stack.item.method_67187(stack, null, null, text -> lines.add(text.getString()), () -> true);
        // The second call appends to the same list, so index 6 is its fourth line, which is shown
        // only in advanced mode.
        assertEquals("Lapse Blue Advanced Info", lines.get(6));
        assertTrue(stack.item.method_7886(stack));
    }
}
