package net.minecraft.client.gui.narration;

import net.minecraft.network.chat.Component;

/**
 * Stand-in for the narrator's input: what a widget adds is what the narrator says.
 */
public interface NarrationElementOutput {
    void add(NarratedElementType type, Component contents);
}
