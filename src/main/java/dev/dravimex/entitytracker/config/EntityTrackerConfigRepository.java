/*
 * Reads and writes the settings as JSON in the Fabric config directory, keeping one cached
 * instance. The first load fills the cache, using defaults when the file is missing, parses to
 * null or cannot be read. Callers only ever receive copies of the cache.
 */
package dev.dravimex.entitytracker.config;

import dev.dravimex.entitytracker.EntityTracker;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public final class EntityTrackerConfigRepository {
    private final Path path;
    /**
     * Never handed out directly, so a caller's edits do not change it until passed to save.
     */
    private EntityTrackerConfig cached;

    public EntityTrackerConfigRepository() {
        this.path = FabricLoader.getInstance().getConfigDir().resolve("entity-tracker.json");
    }

    public EntityTrackerConfig load() {
        if (cached != null) {
            return cached.copy();
        }

        if (!Files.exists(path)) {
            cached = new EntityTrackerConfig();
            return cached.copy();
        }

        try (Reader reader = Files.newBufferedReader(path)) {
            EntityTrackerConfig loaded = EntityTracker.GSON.fromJson(reader, EntityTrackerConfig.class);
            cached = loaded == null ? new EntityTrackerConfig() : loaded;
            return cached.copy();
        } catch (IOException exception) {
            EntityTracker.LOGGER.warn("Failed to read Entity Tracker config {}", path, exception);
            cached = new EntityTrackerConfig();
            return cached.copy();
        }
    }

    public void save(EntityTrackerConfig config) {
        try {
            Files.createDirectories(path.getParent());
            try (Writer writer = Files.newBufferedWriter(path)) {
                EntityTracker.GSON.toJson(config, writer);
            }
            // Caches a copy only after the write succeeds, so later edits to the caller's object
            // stay out of the cache; on IOException the old cache is kept.
            cached = config.copy();
        } catch (IOException exception) {
            EntityTracker.LOGGER.error("Failed to save Entity Tracker config {}", path, exception);
        }
    }
}
