package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Item;

/**
 * Stand-in for the game's built-in registries: a part of the vanilla entity types (id, category,
 * whether a spawn egg exists) and the items that stand for them.
 */
public final class BuiltInRegistries {
    /**
     * An unknown id gives null from both registries here, unlike the game, where both are
     * defaulted and give pig and air instead.
     */
    public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>();
    public static final Registry<Item> ITEM = new Registry<>();

    private static final String ENTITY_TYPES = """
            zombie MONSTER egg
            skeleton MONSTER egg
            creeper MONSTER egg
            spider MONSTER egg
            enderman MONSTER egg
            witch MONSTER egg
            cow CREATURE egg
            pig CREATURE egg
            sheep CREATURE egg
            chicken CREATURE egg
            wolf CREATURE egg
            wandering_trader CREATURE egg
            bat AMBIENT egg
            axolotl AXOLOTLS egg
            glow_squid UNDERGROUND_WATER_CREATURE egg
            squid WATER_CREATURE egg
            dolphin WATER_CREATURE egg
            cod WATER_AMBIENT egg
            salmon WATER_AMBIENT egg
            tropical_fish WATER_AMBIENT egg
            villager MISC egg
            iron_golem MISC egg
            snow_golem MISC egg
            player MISC
            item MISC
            marker MISC
            armor_stand MISC
            tnt MISC
            minecart MISC
            oak_boat MISC
            oak_chest_boat MISC
            bamboo_raft MISC
            arrow MISC
            leash_knot MISC
            """;
    private static final String ITEMS = "air armor_stand tnt minecart oak_boat oak_chest_boat bamboo_raft arrow lead";

    static {
        for (String item : ITEMS.split(" ")) {
            registerItem(item);
        }
        for (String line : ENTITY_TYPES.split("\n")) {
            String[] fields = line.split(" ");
            Identifier id = Identifier.fromNamespaceAndPath("minecraft", fields[0]);
            ENTITY_TYPE.register(id, new EntityType<>(id, MobCategory.valueOf(fields[1])));
            if (fields.length > 2) {
                registerItem(fields[0] + "_spawn_egg");
            }
        }
    }

    private BuiltInRegistries() {
    }

    private static void registerItem(String path) {
        Identifier id = Identifier.fromNamespaceAndPath("minecraft", path);
        ITEM.register(id, new Item(id));
    }
}
