package net.minecraft.client.gui.narration;

/**
 * Stand-in for the game's narration parts; the mod narrates titles only.
 */
public enum NarratedElementType {
    TITLE
}
