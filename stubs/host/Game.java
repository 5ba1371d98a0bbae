// Stand-in for Minecraft and Fabric Loader: loads the mod from fabric.mod.json, then runs a world that a player acts in by typed commands.
package host;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;

public final class Game {
    private static String modId;

    /** Loads the mod once per JVM, as Fabric Loader does, and returns its id. */
    public static synchronized String load() throws Exception {
        if (modId != null) return modId;
        JsonObject mod = new Gson().fromJson(resource("/fabric.mod.json"), JsonObject.class);
        String id = mod.get("id").getAsString();
        // The language file is read straight into the text map, whereas the real game loads
        // languages through its resource system.
        new Gson().fromJson(resource("/assets/" + id + "/lang/en_us.json"), Map.class).forEach((k, v) -> class_2561.LANGUAGE.put((String) k, (String) v));
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement main : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(main)).onInitialize();
        // Client entrypoints run in the same process as the main ones, whereas Fabric Loader runs
        // them only in a client environment.
        for (JsonElement client : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(client)).onInitializeClient();
        return modId = id;
    }

    private static Reader resource(String path) {
        return new InputStreamReader(Game.class.getResourceAsStream(path));
    }

    private static Object create(JsonElement className) throws Exception {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }

    /** Saves each ball and loads it into a new entity made by its type's factory, as reloading the world does. */
    public static List<class_2487> reload(class_1937 world) {
        List<class_2487> saved = new ArrayList<>();
        for (class_1297 ball : new ArrayList<>(world.entities)) {
            if (ball instanceof class_3857) {
                class_2487 nbt = new class_2487();
                // Only the entity's own NBT methods run here, not the game's full save, so the
                // position is copied by hand below.
                ball.method_5652(nbt);
                class_1297 loaded = ball.type.create(world);
                loaded.method_5749(nbt);
                loaded.method_5814(ball.method_23317(), ball.method_23318(), ball.method_23321());
                ball.method_31472();
                world.method_8649(loaded);
                saved.add(nbt);
            }
        }
        return saved;
    }

    /** Each entity ticks once, over a copy since entities leave, then the time goes up. */
    public static void tick(class_1937 world, int ticks) {
        for (int i = 0; i < ticks; i++) {
            new ArrayList<>(world.entities).forEach(class_1297::method_5773);
            world.time++;
        }
    }

    public static void main(String[] args) throws Exception {
        class_2960 id = class_2960.method_60655(load(), "meltetix");
        class_3218 world = new class_3218();
        class_1657 player = new class_1657(world);
        player.method_5814(0, 64, 0);
        world.method_8649(player);
        class_1799 stack = player.hands[0] = new class_1799(class_7923.field_41178.get(id));
        System.out.println("Functional blocks tab: " + ItemGroupEvents.fill(class_7706.field_40197));
        System.out.println("Ball renderer: " + EntityRendererRegistry.get(class_7923.field_41177.get(id)).create(new class_5617.class_5618()).getClass().getName());
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String[] w = in.nextLine().trim().split("\\s+");
            double[] n = new double[4];
            try {
                for (int i = 1; i < w.length; i++) n[i] = Double.parseDouble(w[i]);
            } catch (NumberFormatException e) {
                n = null;
            }
            System.out.println("> " + String.join(" ", w));
            switch (n == null ? String.join(" ", w) : w[0] + "/" + w.length) {
                case "mob/4" -> {
                    class_1308 mob = new class_1308(null, world);
                    mob.method_5814(n[1], n[2], n[3]);
                    world.method_8649(mob);
                }
                case "block/4" -> world.solidBlocks.add(List.of((int) Math.floor(n[1]), (int) Math.floor(n[2]), (int) Math.floor(n[3])));
                case "look/4" -> player.look = new class_243(n[1], n[2], n[3]);
                case "use/1", "sneak use" -> {
                    player.sneaking = w.length == 2;
                    boolean success = stack.item.method_7836(world, player, class_1268.MAIN_HAND) == class_1269.field_5812;
                    System.out.println((success ? "SUCCESS" : "FAIL") + ", message " + player.messages);
                    player.messages.clear();
                }
                case "tick/2" -> tick(world, (int) n[1]);
                case "save/1" -> System.out.println("Saved and loaded: " + reload(world));
                case "tooltip/1", "tooltip advanced" -> {
                    stack.item.method_67187(stack, null, null, System.out::println, () -> w.length == 2);
                    System.out.println("Glint: " + stack.item.method_7886(stack));
                }
                default -> {
                    System.out.println("Commands: mob X Y Z | block X Y Z | look X Y Z | use | sneak use | tick N | save | tooltip | tooltip advanced");
                    continue;
                }
            }
            System.out.println("Time " + world.method_8510());
            for (class_1297 e : world.entities) {
                if (e instanceof class_1308 mob) System.out.println("  mob at " + mob.method_19538() + " velocity " + mob.velocity + " health " + mob.health);
                if (e instanceof class_3857) System.out.println("  ball at " + e.method_19538() + ", drawn: " + e.method_5640(e.method_19538().squaredDistanceTo(player.method_19538())));
            }
            System.out.println("  sounds " + world.sounds + ", particles " + world.particles);
            world.sounds.clear();
            world.particles = 0;
        }
    }
}
