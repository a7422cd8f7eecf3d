/*
 * One entity type's id, label, and default and current visibility flags.
 */
package dev.dravimex.entitytracker.model;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;

public record EntityTypeOption(
    EntityType<?> entityType,
    String entityTypeId,
    Component label,
    boolean defaultVisible,
    boolean visible
) {
}
