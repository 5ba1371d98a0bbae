// Stand-in for Minecraft's LivingEntity: health 20, lowered by damage, dead at 0.
package net.minecraft;

public class class_1309 extends class_1297 {
    public float health = 20;

    public class_1309(class_1299<?> type, class_1937 world) { super(type, world); }

    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        health = Math.max(0, health - amount);
        return true;
    }

    @Override
    public boolean method_5805() { return super.method_5805() && health > 0; }
}
