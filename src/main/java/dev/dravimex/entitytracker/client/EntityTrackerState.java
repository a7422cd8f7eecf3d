/*
 * Client-side model behind the HUD and the settings screen. It holds the loaded config and the
 * last computed snapshots. tick recounts the level's entities at most every 10 game ticks, filters
 * them through EntityVisibilityPolicy and resolves icons. The renderer then reads the list as a
 * sorted immutable snapshot. Settings edits arrive through saveConfig, which writes them to disk
 * and forces a recount on the next tick.
 */
package dev.dravimex.entitytracker.client;

import dev.dravimex.entitytracker.config.EntityTrackerConfig;
import dev.dravimex.entitytracker.config.EntityTrackerConfigRepository;
import dev.dravimex.entitytracker.model.EntityCountSnapshot;
import dev.dravimex.entitytracker.model.EntityIcon;
import dev.dravimex.entitytracker.model.EntityTypeOption;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;

public final class EntityTrackerState {
    /**
     * Highest count first; equal counts are ordered by label, ignoring case.
     */
    private static final Comparator<EntityCountSnapshot> SNAPSHOT_ORDER = Comparator.comparingInt(EntityCountSnapshot::count)
            .reversed()
            .thenComparing(snapshot -> snapshot.label().getString(), String.CASE_INSENSITIVE_ORDER);

    private final EntityTrackerConfigRepository configRepository = new EntityTrackerConfigRepository();
    private final EntityIconResolver iconResolver = new EntityIconResolver();

    private final EntityTrackerConfig config;
    private List<EntityCountSnapshot> snapshots = List.of();
    /**
     * A negative value means nothing has been counted yet, so the next tick refreshes immediately.
     */
    private long lastRefreshTick = -10L;

    public EntityTrackerState() {
        // Blank or null ids are stripped straight after loading so later lookups never see them.
        config = configRepository.load();
        sanitize();
    }

    public EntityTrackerConfig config() {
        return config.copy();
    }

    public boolean hudEnabled() {
        return config.hudEnabled;
    }

    public List<EntityCountSnapshot> snapshots() {
        return snapshots;
    }

    public void tick(Minecraft client) {
        // Without a world, snapshots are emptied and the refresh timer is reset, so joining a
        // world counts at once.
        if (client.player == null || client.level == null) {
            clear();
            return;
        }

        // Recount at most every 10 game ticks
        long gameTime = client.level.getGameTime();
        // E.g. after a refresh at tick 100, the next refresh happens at tick 110 or later.
        if (lastRefreshTick < 0 || gameTime - lastRefreshTick >= 10) {
            refresh(client);
            lastRefreshTick = gameTime;
        }
    }

    public void toggleHud(Minecraft client) {
        // Saved immediately, so the toggle persists without opening settings.
        config.hudEnabled = !config.hudEnabled;
        save();
        if (client.player != null) {
            client.player.sendOverlayMessage(Component.translatable(config.hudEnabled
                    ? "entitytracker.message.hud_enabled"
                    : "entitytracker.message.hud_disabled"));
        }
    }

    /**
     * The live config object is updated in place. Each set is cleared before the new ids are
     * added, so ids dropped in the editor do not linger.
     */
    public void saveConfig(EntityTrackerConfig updatedConfig) {
        config.hudEnabled = updatedConfig.hudEnabled;
        config.enabledTypeIds.clear();
        config.enabledTypeIds.addAll(updatedConfig.enabledTypeIds);
        config.disabledTypeIds.clear();
        config.disabledTypeIds.addAll(updatedConfig.disabledTypeIds);
        sanitize();
        save();
        // Forces a recount on the next tick so visibility changes show without waiting up to 10
        // ticks.
        lastRefreshTick = -10L;
    }

    /**
     * Builds one option per registered entity type, sorted by label; the id breaks ties between
     * equal labels.
     */
    public List<EntityTypeOption> entityTypeOptions(EntityTrackerConfig sourceConfig) {
        List<EntityTypeOption> options = new ArrayList<>();
        for (EntityType<?> entityType : BuiltInRegistries.ENTITY_TYPE) {
            String entityTypeId = BuiltInRegistries.ENTITY_TYPE.getKey(entityType).toString();
            boolean defaultVisible = EntityVisibilityPolicy.isDefaultVisible(entityType, entityTypeId);
            boolean visible = EntityVisibilityPolicy.isVisible(entityType, entityTypeId, sourceConfig);
            options.add(new EntityTypeOption(entityType, entityTypeId, entityType.getDescription(), defaultVisible, visible));
        }

        options.sort(Comparator.comparing((EntityTypeOption option) -> option.label().getString(), String.CASE_INSENSITIVE_ORDER)
                .thenComparing(EntityTypeOption::entityTypeId));
        return options;
    }

    public void setEntityVisibility(EntityTrackerConfig targetConfig, String entityTypeId, EntityType<?> entityType, boolean visible) {
        // Removing from both sets first keeps an id out of both at once.
        targetConfig.enabledTypeIds.remove(entityTypeId);
        targetConfig.disabledTypeIds.remove(entityTypeId);

        // Only store an override when it differs from the default
        boolean defaultVisible = EntityVisibilityPolicy.isDefaultVisible(entityType, entityTypeId);
        // E.g. hiding a default-visible zombie adds it to disabledTypeIds; making it visible again
        // then leaves no entry at all.
        if (visible != defaultVisible) {
            if (visible) {
                targetConfig.enabledTypeIds.add(entityTypeId);
            } else {
                targetConfig.disabledTypeIds.add(entityTypeId);
            }
        }
    }

    /**
     * Works on the passed config, not the live one; nothing is saved until saveConfig.
     */
    public void resetConfig(EntityTrackerConfig targetConfig) {
        targetConfig.hudEnabled = true;
        targetConfig.resetOverrides();
    }

    private void refresh(Minecraft client) {
        // The player itself is excluded by identity, so other players still reach the visibility
        // check.
        Map<EntityType<?>, Integer> counts = EntityCounter.countEntities(client.level.entitiesForRendering(), client.player);
        List<EntityCountSnapshot> nextSnapshots = new ArrayList<>();

        for (Map.Entry<EntityType<?>, Integer> entry : counts.entrySet()) {
            EntityType<?> entityType = entry.getKey();
            String entityTypeId = BuiltInRegistries.ENTITY_TYPE.getKey(entityType).toString();
            if (!EntityVisibilityPolicy.isVisible(entityType, entityTypeId, config)) {
                continue;
            }

            EntityIcon icon = iconResolver.resolve(entityType);
            nextSnapshots.add(new EntityCountSnapshot(
                    entityType,
                    entityTypeId,
                    entityType.getDescription(),
                    icon.stack(),
                    icon.fallbackTexture(),
                    entry.getValue()
            ));
        }

        nextSnapshots.sort(SNAPSHOT_ORDER);
        // An immutable copy is published by one assignment, so the renderer never sees a
        // half-built list.
        snapshots = List.copyOf(nextSnapshots);
    }

    private void clear() {
        snapshots = List.of();
        lastRefreshTick = -10L;
    }

    /**
     * Only the two id sets are cleaned; hudEnabled needs no check.
     */
    private void sanitize() {
        config.enabledTypeIds.removeIf(id -> id == null || id.isBlank());
        config.disabledTypeIds.removeIf(id -> id == null || id.isBlank());
    }

    private void save() {
        configRepository.save(config);
    }
}
