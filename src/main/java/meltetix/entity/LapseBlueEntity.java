/*
 * Defines a short-lived ball that, on the server, counts its own ticks, pulls nearby mobs toward
 * itself, damages them at a fixed interval, emits particles and removes itself once its lifetime
 * ends. The two counters ticksAlive and lastDamageTick drive every timed step and are written to
 * and read from NBT, so a reloaded ball resumes its timing. The item's ball ability creates it
 * with the constructor that takes an owner and a position.
 */
package meltetix.entity;

import java.util.List;

import meltetix.LapseBlue;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3857;

public class LapseBlueEntity extends class_3857 {
    /**
     * With DAMAGE_INTERVAL at 60, damage lands at ticks 60, 120 and 180; at tick 240 the ball is
     * removed before it pulls or damages, so it makes three damage rounds in all.
     */
    private static final int LIFETIME_TICKS = 240;
    private static final int DAMAGE_INTERVAL = 60;
    /**
     * Half the side of a search cube, not a sphere, so a mob at a corner can be up to about 10.4
     * blocks from the centre.
     */
    private static final int SUCTION_RADIUS = 6;
    private static final float DAMAGE_AMOUNT = 1.0f;
    
    private int ticksAlive = 0;
    private int lastDamageTick = 0;
    /**
     * Only the two counters are written to NBT, so a ball loaded from a save has a null owner.
     */
    private class_1657 owner;
    
    /**
     * Matches the factory that LapseBlue passes to the entity type builder.
     */
    public LapseBlueEntity(class_1299<? extends class_3857> entityType, class_1937 world) {
        super(entityType, world);
        this.method_5875(true);
    }
    
    public LapseBlueEntity(class_1937 world, class_1657 owner, class_243 position) {
        super(LapseBlue.LAPSE_BLUE_ENTITY_TYPE, world);
        this.owner = owner;
        this.method_5875(true);
        this.method_5814(position.field_1352, position.field_1351, position.field_1350);
    }
    
    /**
     * The owner must be a player, otherwise the cast throws.
     */
    public LapseBlueEntity(class_1937 world, class_1309 owner) {
        super(LapseBlue.LAPSE_BLUE_ENTITY_TYPE, world);
        this.owner = (class_1657) owner;
        this.method_7432(owner);
        this.method_5814(owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321());
    }
    
    public LapseBlueEntity(class_1937 world, double x, double y, double z) {
        super(LapseBlue.LAPSE_BLUE_ENTITY_TYPE, world);
        this.method_5814(x, y, z);
    }
    
    @Override
    protected class_1792 method_16942() {
        return LapseBlue.LAPSE_BLUE_ITEM;
    }
    
    @Override
    public void method_5773() {
        super.method_5773();
        
        // All counting runs on the server only, so the client's copy never advances
        // ticksAlive.
        if (!method_37908().field_9236) {
            ticksAlive++;
            
            // The check comes before the pull and the particles, so the final tick only plays the
            // death effects.
            if (ticksAlive >= LIFETIME_TICKS) {
                spawnDeathParticles();
                this.method_31472();
                return;
            }
            
            suckAndDamageMobs();
            spawnParticles();
        }
    }
    
    /**
     * Finds living mobs in the cube other than the owner, pushes each one toward the centre and,
     * once DAMAGE_INTERVAL ticks have passed since lastDamageTick, damages every one of them.
     */
    private void suckAndDamageMobs() {
        class_243 pos = this.method_19538();
        class_238 searchBox = new class_238(
            pos.method_1031(-SUCTION_RADIUS, -SUCTION_RADIUS, -SUCTION_RADIUS),
            pos.method_1031(SUCTION_RADIUS, SUCTION_RADIUS, SUCTION_RADIUS)
        );
        
        List<class_1308> mobs = method_37908().method_8390(
            class_1308.class,
            searchBox,
            mob -> !mob.equals(owner) && mob.method_5805()
        );
        
        for (class_1308 mob : mobs) {
            class_243 mobPos = mob.method_19538();
            // Points from the mob to the ball and is normalized, so strength alone sets how hard
            // the push is.
            class_243 direction = pos.method_1020(mobPos).method_1029();
            double distance = pos.method_1022(mobPos);
            
            // Mobs within 1 block of the centre get no push.
            if (distance > 1.0) {
                // 3/distance drops below 0.3 only past 10 blocks, so nearly every mob gets the
                // full 0.3; for example, 5 blocks gives 0.6 and is capped at 0.3, while 10.2
                // blocks gives about 0.294.
                double strength = Math.min(0.3, 3.0 / distance);
                class_243 velocity = direction.method_1021(strength);
                // The vertical part is halved, so mobs are pulled more sideways than up or down.
                mob.method_5762(velocity.field_1352, velocity.field_1351 * 0.5, velocity.field_1350);
                mob.field_6037 = true;
            }
            
            // lastDamageTick is updated only after the loop, so this test holds for every mob in
            // the same tick and all of them are hit; updating it inside the loop would damage only
            // the first mob.
            if (ticksAlive - lastDamageTick >= DAMAGE_INTERVAL && method_37908() instanceof class_3218 serverWorld) {
                mob.method_64397(serverWorld, serverWorld.method_48963().method_48831(), DAMAGE_AMOUNT);
            }
        }
        
        if (ticksAlive - lastDamageTick >= DAMAGE_INTERVAL) {
            lastDamageTick = ticksAlive;
            // The timer resets even when no mobs were found, so an empty round still starts
            // another 60-tick wait, and only the sound is skipped.
            if (!mobs.isEmpty()) {
                method_37908().method_43128(null, method_23317(), method_23318(), method_23321(), 
                    class_3417.field_14865, class_3419.field_15251, 0.3f, 1.5f);
            }
        }
    }
    
    /**
     * Draws eight particles scattered at random near the centre, plus three that circle it; it
     * does nothing outside a server world.
     */
    private void spawnParticles() {
        if (!(method_37908() instanceof class_3218 serverWorld)) {
            return;
        }
        
        class_243 pos = this.method_19538();
        
        class_2390 blueParticle = new class_2390(0x3366FF, 2.0f);
        
        for (int i = 0; i < 8; i++) {
            // Each random value is shifted by 0.5 and scaled by 0.5, so the offsets are centred on
            // the ball.
            double offsetX = (method_37908().method_8409().method_43058() - 0.5) * 0.5;
            double offsetY = (method_37908().method_8409().method_43058() - 0.5) * 0.5;
            double offsetZ = (method_37908().method_8409().method_43058() - 0.5) * 0.5;
            
            serverWorld.method_65096(blueParticle, 
                pos.field_1352 + offsetX, pos.field_1351 + offsetY, pos.field_1350 + offsetZ,
                1, 0, 0, 0, 0.02);
        }
        
        // Three particles orbiting the ball on a pulsing radius
        double time = ticksAlive * 0.1;
        for (int i = 0; i < 3; i++) {
            // The three phases are 2π/3 apart, and each one advances 0.1 rad per tick with
            // ticksAlive.
            double angle = time + i * Math.PI * 2 / 3;
            // Swings between 1.5 and 2.5 blocks; at tick 0 it is 2.0.
            double radius = 2.0 + Math.sin(time * 2) * 0.5;
            double x = pos.field_1352 + Math.cos(angle) * radius;
            // Bobs up and down by at most 0.3 blocks, at twice the orbit frequency.
            double y = pos.field_1351 + Math.sin(angle * 2) * 0.3;
            double z = pos.field_1350 + Math.sin(angle) * radius;
            
            serverWorld.method_65096(class_2398.field_29644, x, y, z, 1, 0, 0, 0, 0.01);
        }
    }
    
    /**
     * Plays one burst particle, a spread of 20 coloured particles and a sound at the ball's
     * position.
     */
    private void spawnDeathParticles() {
        if (!(method_37908() instanceof class_3218 serverWorld)) {
            return;
        }
        
        class_243 pos = this.method_19538();
        
        serverWorld.method_65096(class_2398.field_17909,
            pos.field_1352, pos.field_1351, pos.field_1350, 1, 0, 0, 0, 0);
        
        class_2390 blueParticle = new class_2390(0x3366FF, 1.5f);
        serverWorld.method_65096(blueParticle,
            pos.field_1352, pos.field_1351, pos.field_1350, 20, 1.0, 1.0, 1.0, 0.1);
        
        method_37908().method_60511(null, method_23317(), method_23318(), method_23321(),
            class_3417.field_23117, class_3419.field_15251, 0.5f, 0.8f);
    }
    
    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // A missing key falls back to 0 through orElse, so a ball saved without the counters
        // starts over.
        this.ticksAlive = nbt.method_10550("TicksAlive").orElse(0);
        this.lastDamageTick = nbt.method_10550("LastDamageTick").orElse(0);
    }
    
    @Override
    public void method_5652(class_2487 nbt) {
        // Writes the same two keys that the reading method expects.
        super.method_5652(nbt);
        nbt.method_10569("TicksAlive", ticksAlive);
        nbt.method_10569("LastDamageTick", lastDamageTick);
    }
    
    /**
     * The limit is 64 squared (4096), as the argument is a squared distance, i.e. 64
     * blocks.
     */
    @Override
    public boolean method_5640(double squaredDistance) {
        return squaredDistance < 64 * 64;
    }
    
    @Override
    public boolean method_5753() {
        return true;
    }
}
