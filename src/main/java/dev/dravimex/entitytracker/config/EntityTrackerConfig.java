/*
 * Holds the settings that are serialized to JSON: a HUD flag and two insertion-ordered sets of
 * entity type id strings.
 */
package dev.dravimex.entitytracker.config;

import java.util.LinkedHashSet;
import java.util.Set;

public final class EntityTrackerConfig {
    public boolean hudEnabled = true;
    public Set<String> enabledTypeIds = new LinkedHashSet<>();
    public Set<String> disabledTypeIds = new LinkedHashSet<>();

    /**
     * Each set is copied into a new LinkedHashSet, so edits to the copy never reach this instance.
     */
    public EntityTrackerConfig copy() {
        EntityTrackerConfig copy = new EntityTrackerConfig();
        copy.hudEnabled = this.hudEnabled;
        copy.enabledTypeIds = new LinkedHashSet<>(this.enabledTypeIds);
        copy.disabledTypeIds = new LinkedHashSet<>(this.disabledTypeIds);
        return copy;
    }

    public void resetOverrides() {
        enabledTypeIds.clear();
        disabledTypeIds.clear();
    }
}
