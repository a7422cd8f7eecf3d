package net.minecraft.world.item;

import net.minecraft.resources.Identifier;

/**
 * Stand-in for the game's item: known by its id.
 */
public record Item(Identifier id) {
}
