/*
 * Decides whether an entity type appears in the HUD. Per-id overrides from the config are
 * consulted first. Otherwise a default applies, based on a small allow-list and on the type's mob
 * category.
 */
package dev.dravimex.entitytracker.client;

import dev.dravimex.entitytracker.config.EntityTrackerConfig;

import java.util.Set;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public final class EntityVisibilityPolicy {
    private static final Set<String> DEFAULT_MISC_VISIBLE_IDS = Set.of(
            "minecraft:iron_golem",
            "minecraft:snow_golem",
            "minecraft:villager",
            "minecraft:wandering_trader"
    );

    private EntityVisibilityPolicy() {
    }

    public static boolean isVisible(EntityType<?> entityType, String entityTypeId, EntityTrackerConfig config) {
        // The disabled set is checked first, so an id present in both sets is hidden.
        if (config.disabledTypeIds.contains(entityTypeId)) {
            return false;
        }
        if (config.enabledTypeIds.contains(entityTypeId)) {
            return true;
        }
        return isDefaultVisible(entityType, entityTypeId);
    }

    public static boolean isDefaultVisible(EntityType<?> entityType, String entityTypeId) {
        // Players are hidden by default before any other rule applies; only an explicit enable
        // override shows them.
        if ("minecraft:player".equals(entityTypeId)) {
            return false;
        }
        // Listed types are visible by default even though their mob category would not make them
        // so.
        if (DEFAULT_MISC_VISIBLE_IDS.contains(entityTypeId)) {
            return true;
        }

        MobCategory category = entityType.getCategory();
        return switch (category) {
            case MONSTER, CREATURE, AMBIENT, AXOLOTLS, UNDERGROUND_WATER_CREATURE, WATER_CREATURE, WATER_AMBIENT -> true;
            default -> false;
        };
    }
}
