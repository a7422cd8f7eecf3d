/*
 * Turns a collection of entities, or of pre-built samples, into per-type counts. Skipped entries
 * are left out entirely rather than counted as zero.
 */
package dev.dravimex.entitytracker.client;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public final class EntityCounter {
    private EntityCounter() {
    }

    public static Map<EntityType<?>, Integer> countSamples(Iterable<CountSample> samples) {
        // LinkedHashMap keeps types in the order they are first seen, so the result has a stable
        // iteration order before any sorting.
        Map<EntityType<?>, Integer> counts = new LinkedHashMap<>();
        for (CountSample sample : samples) {
            if (sample == null || sample.excluded() || sample.entityType() == null) {
                continue;
            }
            counts.merge(sample.entityType(), 1, Integer::sum);
        }
        return counts;
    }

    /**
     * A null iterable yields an empty map. The excluded entity is compared by identity, so only
     * that exact instance is skipped, not others of its type.
     */
    public static Map<EntityType<?>, Integer> countEntities(Iterable<? extends Entity> entities, Entity excludedEntity) {
        Map<EntityType<?>, Integer> counts = new LinkedHashMap<>();
        if (entities == null) {
            return counts;
        }

        for (Entity entity : entities) {
            if (entity == null || entity == excludedEntity || entity.isRemoved()) {
                continue;
            }
            counts.merge(entity.getType(), 1, Integer::sum);
        }
        return counts;
    }

    public record CountSample(EntityType<?> entityType, boolean excluded) {
    }
}
