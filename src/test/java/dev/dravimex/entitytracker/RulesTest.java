/*
 * Checks the rules under the HUD one by one: which types are shown, which item or texture stands
 * for a type, how entities are counted, when the state recounts and how it sorts, and how the
 * config repository copies. type() looks types up in the registry.
 */
package dev.dravimex.entitytracker;

import static dev.dravimex.entitytracker.StandInGame.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.dravimex.entitytracker.client.EntityCounter;
import dev.dravimex.entitytracker.client.EntityCounter.CountSample;
import dev.dravimex.entitytracker.client.EntityIconResolver;
import dev.dravimex.entitytracker.client.EntityTrackerClient;
import dev.dravimex.entitytracker.client.EntityVisibilityPolicy;
import dev.dravimex.entitytracker.config.EntityTrackerConfig;
import dev.dravimex.entitytracker.config.EntityTrackerConfigRepository;
import dev.dravimex.entitytracker.model.EntityIcon;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The rules that the jobs rest on.
 */
class RulesTest {
    @BeforeEach
    void reset() {
        StandInGame.reset();
    }

    @Test
    void visibilityPolicyDefaultsAndOverrides() {
        Set<String> miscShown = Set.of("minecraft:villager", "minecraft:iron_golem", "minecraft:snow_golem", "minecraft:wandering_trader");
        for (EntityType<?> type : BuiltInRegistries.ENTITY_TYPE) {
            String id = BuiltInRegistries.ENTITY_TYPE.getKey(type).toString();
            // Shown by default unless it is the player: any type outside MISC, plus the four
            // listed MISC types.
            boolean expected = !id.equals("minecraft:player") && (miscShown.contains(id) || type.getCategory() != MobCategory.MISC);
            assertEquals(expected, EntityVisibilityPolicy.isDefaultVisible(type, id), id);
        }

        EntityTrackerConfig config = new EntityTrackerConfig();
        config.enabledTypeIds.addAll(Set.of("minecraft:player", "minecraft:zombie"));
        // Zombie is in both sets and stays hidden, so a disabled override beats an enabled one;
        // Player, hidden by default, is shown by its enabled override.
        config.disabledTypeIds.add("minecraft:zombie");
        assertTrue(EntityVisibilityPolicy.isVisible(type("player"), "minecraft:player", config));
        assertFalse(EntityVisibilityPolicy.isVisible(type("zombie"), "minecraft:zombie", config));
    }

    @Test
    void iconResolverPrefersItemsAndFallsBackToTexture() {
        EntityIconResolver resolver = new EntityIconResolver();
        // Item-like types map to their item, villager to its spawn egg; the player has none.
        Map.of("tnt", "minecraft:tnt", "leash_knot", "minecraft:lead", "villager", "minecraft:villager_spawn_egg",
                "oak_boat", "minecraft:oak_boat", "oak_chest_boat", "minecraft:oak_chest_boat",
                "bamboo_raft", "minecraft:bamboo_raft")
                .forEach((path, item) -> assertEquals(item, resolver.resolveIconItemId(type(path)), path));
        assertNull(resolver.resolveIconItemId(type("player")));

        // Marker has no item, so it gets an empty stack and the fallback texture; zombie has an
        // item, so no texture.
        EntityIcon marker = resolver.resolve(type("marker"));
        assertTrue(marker.stack().isEmpty());
        assertEquals(EntityIconResolver.FALLBACK_TEXTURE, marker.fallbackTexture());
        assertNull(resolver.resolve(type("zombie")).fallbackTexture());
    }

    @Test
    void counterSkipsNullsExcludedAndRemovedInFirstSeenOrder() {
        EntityType<?> cow = type("cow");
        EntityType<?> zombie = type("zombie");
        // The null sample, the excluded zombie and the sample with no type are skipped; cow is
        // seen first, so its entry comes first.
        Map<EntityType<?>, Integer> samples = EntityCounter.countSamples(Arrays.asList(new CountSample(cow, false), null,
                new CountSample(zombie, true), new CountSample(null, false), new CountSample(zombie, false), new CountSample(cow, false)));
        assertEquals(List.of(Map.entry(cow, 2), Map.entry(zombie, 1)), List.copyOf(samples.entrySet()));

        Entity excluded = new Entity(zombie);
        Entity removed = new Entity(cow);
        removed.discard();
        // The excluded entity, the null and the discarded cow are skipped, leaving the second
        // zombie; a null list gives an empty map.
        assertEquals(Map.of(zombie, 1), EntityCounter.countEntities(Arrays.asList(excluded, null, removed, new Entity(zombie)), excluded));
        assertTrue(EntityCounter.countEntities(null, excluded).isEmpty());
    }

    @Test
    void stateRecountsEveryTenGameTicksHighestCountFirstThenByName() {
        run("join", "spawn minecraft:cow 2", "spawn minecraft:chicken 2", "spawn minecraft:zombie", "tick");
        // Chicken and Cow tie at 2, so the name puts Chicken first.
        assertEquals(List.of("Chicken 2", "Cow 2", "Zombie 1"), rows());
        run("spawn minecraft:zombie 2", "tick 9");
        // Nine ticks after the recount the two new zombies are still uncounted; the tenth tick
        // recounts and Zombie 3 leads.
        assertEquals(List.of("Chicken 2", "Cow 2", "Zombie 1"), rows());
        run("tick");
        assertEquals(List.of("Zombie 3", "Chicken 2", "Cow 2"), rows());
    }

    @Test
    void repositoryCacheChangesOnlyThroughSave() {
        EntityTrackerConfigRepository repository = new EntityTrackerConfigRepository();
        repository.load();
        // load hands out a copy, so editing it leaves the cached config unchanged.
        EntityTrackerConfig edited = repository.load();
        edited.hudEnabled = false;
        assertTrue(repository.load().hudEnabled);

        repository.save(edited);
        // save keeps its own copy too, so this later edit is not seen, while the hudEnabled saved
        // before is.
        edited.disabledTypeIds.add("minecraft:cow");
        EntityTrackerConfig reloaded = repository.load();
        assertNotEquals(edited.disabledTypeIds, reloaded.disabledTypeIds);
        assertFalse(reloaded.hudEnabled);
    }

    /**
     * Looks a type up under the minecraft namespace, e.g. "cow" as minecraft:cow.
     */
    private static EntityType<?> type(String path) {
        return BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.fromNamespaceAndPath("minecraft", path));
    }

    private static List<String> rows() {
        // Rows as label and count, e.g. "Cow 2", in the order the state holds them.
        return EntityTrackerClient.state().snapshots().stream().map(snapshot -> snapshot.label().getString() + " " + snapshot.count()).toList();
    }
}
