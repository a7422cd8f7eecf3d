/*
 * Pairs an item stack icon with a fallback texture identifier.
 */
package dev.dravimex.entitytracker.model;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

public record EntityIcon(ItemStack stack, Identifier fallbackTexture) {
}
