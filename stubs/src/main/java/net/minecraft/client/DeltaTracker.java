package net.minecraft.client;

/**
 * Stand-in for the game's frame timing, which the stand-in game does not model.
 */
public interface DeltaTracker {
}
