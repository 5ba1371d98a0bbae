// Stand-in for Minecraft's ThrownItemEntity: an entity with an owner that shows an item.
package net.minecraft;

public abstract class class_3857 extends class_1297 {
    public class_1297 owner;

    public class_3857(class_1299<? extends class_3857> type, class_1937 world) { super(type, world); }

    public void method_7432(class_1297 owner) { this.owner = owner; }

    protected abstract class_1792 method_16942();
}
