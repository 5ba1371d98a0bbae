/*
 * Runs one of two abilities on use, chosen by the user's method_5715 check: spawning a
 * LapseBlueEntity ahead of the user, or moving nearby mobs next to the user. Each ability keeps
 * its own last-use world time in the stack's custom data under a separate key, so the two
 * cooldowns are independent and stay with the stack. The cooldown check runs on both sides, but
 * the world effects, the timestamp writes and the messages happen only on the server.
 */
package meltetix.item;

import java.util.List;
import java.util.function.Consumer;

import meltetix.entity.LapseBlueEntity;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1308;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class LapseBlueItem extends class_1792 {
    private static final String LAST_ATTRACT_KEY = "LastAttract";
    private static final String LAST_BALL_KEY = "LastBall";
    
    /**
     * With the seconds rounding below, these show as 10s and 30s.
     */
    private static final int ATTRACT_COOLDOWN = 200;
    private static final int BALL_COOLDOWN = 600;
    
    private static final int ATTRACT_RADIUS = 10;
    private static final int BALL_DISTANCE = 10;
    
    public LapseBlueItem(class_1792.class_1793 settings) {
        super(settings);
    }
    
    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        
        if (user.method_5715()) {
            return useBallAbility(world, user, stack);
        } else {
            return useAttractAbility(world, user, stack);
        }
    }
    
    private class_1269 useAttractAbility(class_1937 world, class_1657 user, class_1799 stack) {
        // The stored timestamps come from this same value, so both sides of the subtraction use
        // one clock.
        long currentTime = world.method_8510();
        // A stack that was never used reads 0, so the first use is blocked only while world time
        // is under 200; at time 150, for example, it reports (50+19)/20 = 3s.
        long lastAttract = getLastUseTime(stack, LAST_ATTRACT_KEY);
        
        if (currentTime - lastAttract < ATTRACT_COOLDOWN) {
            if (!world.field_9236) {
                // Example: a last use at 1000 and a current time of 1130 leave 70 ticks, which
                // show as (70+19)/20 = 4s.
                long remainingTicks = ATTRACT_COOLDOWN - (currentTime - lastAttract);
                // Round up to whole seconds
                long remainingSeconds = (remainingTicks + 19) / 20;
                user.method_7353(class_2561.method_43470("Attract ability on cooldown: " + remainingSeconds + "s"), true);
            }
            // On cooldown, both sides return a different result from the one after a use.
            return class_1269.field_5814;
        }
        
        // The client skips this block but returns the same result as a successful server use.
        if (!world.field_9236) {
            class_243 userPos = user.method_19538();
            
            class_238 searchBox = new class_238(
                userPos.method_1031(-ATTRACT_RADIUS, -ATTRACT_RADIUS, -ATTRACT_RADIUS),
                userPos.method_1031(ATTRACT_RADIUS, ATTRACT_RADIUS, ATTRACT_RADIUS)
            );
            
            List<class_1308> mobs = world.method_8390(
                class_1308.class,
                searchBox,
                mob -> !mob.equals(user) && mob.method_5805()
            );
            
            for (class_1308 mob : mobs) {
                class_243 mobPos = mob.method_19538();
                // Points from the mob toward the user.
                class_243 direction = userPos.method_1020(mobPos).method_1029();
                
                // Lies 2 blocks from the user on the mob's side; for a user at the origin and a
                // mob at (10,0,0), the direction is (-1,0,0) and the target is (2,0,0).
                class_243 targetPos = userPos.method_1020(direction.method_1021(2));
                
                mob.method_5859(targetPos.field_1352, targetPos.field_1351, targetPos.field_1350);
            }
            
            // Set even when no mobs were found, so an empty use still starts the cooldown.
            setLastUseTime(stack, LAST_ATTRACT_KEY, currentTime);
            
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), 
                class_3417.field_14879, class_3419.field_15248, 0.8f, 1.2f);
            
            user.method_7353(class_2561.method_43470("Attracted " + mobs.size() + " mobs!"), true);
        }
        
        return class_1269.field_5812;
    }
    
    /**
     * Casts a ray up to BALL_DISTANCE blocks along the user's look direction and spawns the ball
     * at the first block hit or at the ray's end.
     */
    private class_1269 useBallAbility(class_1937 world, class_1657 user, class_1799 stack) {
        long currentTime = world.method_8510();
        long lastBall = getLastUseTime(stack, LAST_BALL_KEY);
        
        if (currentTime - lastBall < BALL_COOLDOWN) {
            if (!world.field_9236) {
                long remainingTicks = BALL_COOLDOWN - (currentTime - lastBall);
                // Round up to whole seconds
                long remainingSeconds = (remainingTicks + 19) / 20;
                user.method_7353(class_2561.method_43470("Ball ability on cooldown: " + remainingSeconds + "s"), true);
            }
            return class_1269.field_5814;
        }
        
        if (!world.field_9236) {
            class_243 start = user.method_33571();
            class_243 direction = user.method_5720();
            class_243 end = start.method_1019(direction.method_1021(BALL_DISTANCE));
            
            class_3965 hitResult = world.method_17742(new class_3959(start, end,
                class_3959.class_3960.field_17558, class_3959.class_242.field_1348, user));
            
            class_243 spawnPos;
            if (hitResult.method_17783() == class_239.class_240.field_1332) {
                // Keep the ball slightly in front of the block that was hit
                spawnPos = hitResult.method_17784().method_1020(direction.method_1021(0.5));
            } else {
                spawnPos = end;
            }
            
            // Uses the position constructor, which records the user as owner so the ball never
            // pulls them.
            LapseBlueEntity ball = new LapseBlueEntity(world, user, spawnPos);
            world.method_8649(ball);
            
            setLastUseTime(stack, LAST_BALL_KEY, currentTime);
            
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                class_3417.field_23116, class_3419.field_15248, 0.6f, 0.8f);
        }
        
        return class_1269.field_5812;
    }
    
    /**
     * Returns 0 when the stack has no custom data or lacks the key.
     */
    private long getLastUseTime(class_1799 stack, String key) {
        class_9279 customData = stack.method_58694(class_9334.field_49628);
        if (customData != null) {
            class_2487 nbt = customData.method_57461();
            if (nbt.method_10545(key)) {
                return nbt.method_10537(key).orElse(0L);
            }
        }
        return 0;
    }
    
    /**
     * Starts from the stack's existing custom data, or the empty default, and writes the new value
     * into it, so keys already stored, such as the other ability's timestamp, are kept when the
     * component is replaced.
     */
    private void setLastUseTime(class_1799 stack, String key, long time) {
        class_9279 existing = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 nbt = existing.method_57461();
        nbt.method_10544(key, time);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }
    
    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }
    
    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        textConsumer.accept(class_2561.method_43471("item.lapse-blue-huqwhl5i.meltetix.tooltip").method_27692(class_124.field_1078));
        textConsumer.accept(class_2561.method_43471("item.lapse-blue-huqwhl5i.meltetix.tooltip.attract").method_27692(class_124.field_1080));
        textConsumer.accept(class_2561.method_43471("item.lapse-blue-huqwhl5i.meltetix.tooltip.ball").method_27692(class_124.field_1080));
        
        // This line is shown only with advanced tooltips on.
        if (type.method_8035()) {
            textConsumer.accept(class_2561.method_43470("Lapse Blue Advanced Info").method_27692(class_124.field_1064));
        }
    }
}
