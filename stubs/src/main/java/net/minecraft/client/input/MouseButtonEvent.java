package net.minecraft.client.input;

/**
 * Stand-in for the game's mouse button event: where the mouse was pressed.
 */
public record MouseButtonEvent(double x, double y) {
}
