// Stand-in for Minecraft's ItemGroup (a creative tab).
package net.minecraft;

public final class class_1761 {}
