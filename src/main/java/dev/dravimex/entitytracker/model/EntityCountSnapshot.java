/*
 * Immutable row pairing an entity type and its id with a label, icon stack, fallback texture and
 * count.
 */
package dev.dravimex.entitytracker.model;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;

public record EntityCountSnapshot(
    EntityType<?> entityType,
    String entityTypeId,
    Component label,
    ItemStack iconStack,
    Identifier fallbackTexture,
    int count
) {
}
