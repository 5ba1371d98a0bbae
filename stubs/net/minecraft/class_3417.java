// Stand-in for Minecraft's SoundEvents: the four sounds used, each named by its field.
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_14879 = new class_3414("field_14879"), field_23116 = new class_3414("field_23116"),
        field_14865 = new class_3414("field_14865"), field_23117 = new class_3414("field_23117");
}
