/*
 * Keeps only a translation key and spawn category; the game's EntityType holds many more settings.
 */
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

/**
 * Stand-in for the game's entity type: its spawn category and translated name.
 */
public final class EntityType<T extends Entity> {
    private final String descriptionId;
    private final MobCategory category;

    public EntityType(Identifier id, MobCategory category) {
        this.descriptionId = "entity." + id.namespace() + "." + id.path();
        this.category = category;
    }

    public MobCategory getCategory() {
        return category;
    }

    public Component getDescription() {
        return Component.translatable(descriptionId);
    }
}
