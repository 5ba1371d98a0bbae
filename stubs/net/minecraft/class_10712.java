// Stand-in for Minecraft's TooltipDisplayComponent.
package net.minecraft;

public final class class_10712 {}
