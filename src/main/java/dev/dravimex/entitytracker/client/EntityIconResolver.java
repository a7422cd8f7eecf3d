/*
 * Picks the icon for an entity type in the HUD. resolve asks resolveIconItemId for an item id.
 * That id comes from a hand-written table, from suffix patterns for boats and rafts, or from the
 * `<id>_spawn_egg` convention. itemOrNull then checks the id against the item registry. When no
 * registered item results, the icon falls back to a mod texture with an empty stack.
 */
package dev.dravimex.entitytracker.client;

import dev.dravimex.entitytracker.EntityTracker;
import dev.dravimex.entitytracker.model.EntityIcon;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public final class EntityIconResolver {
    /**
     * Used whenever no item can be found; the renderer draws it with blit in place of an item.
     */
    public static final Identifier FALLBACK_TEXTURE = Identifier.fromNamespaceAndPath(EntityTracker.MOD_ID, "textures/gui/entity_fallback.png");

    /**
     * The pattern branch returns ids without checking them, so itemOrNull is still needed here; an
     * unregistered id falls through to the fallback texture.
     */
    public EntityIcon resolve(EntityType<?> entityType) {
        String itemId = resolveIconItemId(entityType);
        if (itemId != null) {
            Item item = itemOrNull(itemId);
            if (item != null) {
                return new EntityIcon(new ItemStack(item), null);
            }
        }
        return new EntityIcon(ItemStack.EMPTY, FALLBACK_TEXTURE);
    }

    public String resolveIconItemId(EntityType<?> entityType) {
        // Registry key as a string, e.g. "minecraft:zombie", which is the form the switch cases
        // and overrides use.
        String entityTypeId = BuiltInRegistries.ENTITY_TYPE.getKey(entityType).toString();
        String explicit = explicitItemId(entityTypeId);
        if (explicit != null) {
            return explicit;
        }

        // E.g. "minecraft:zombie" becomes "minecraft:zombie_spawn_egg", which is returned only if
        // that item is registered.
        String spawnEggId = entityTypeId + "_spawn_egg";
        return itemOrNull(spawnEggId) != null ? spawnEggId : null;
    }

    /**
     * Covers entities whose item id differs from the entity id or is shared between several
     * entities, such as both minecart kinds mapping to "minecraft:minecart". Any other id goes to
     * resolveByPattern.
     */
    private String explicitItemId(String entityTypeId) {
        return switch (entityTypeId) {
            case "minecraft:armor_stand" -> "minecraft:armor_stand";
            case "minecraft:item_frame" -> "minecraft:item_frame";
            case "minecraft:glow_item_frame" -> "minecraft:glow_item_frame";
            case "minecraft:painting" -> "minecraft:painting";
            case "minecraft:tnt", "minecraft:tnt_minecart" -> "minecraft:tnt";
            case "minecraft:end_crystal" -> "minecraft:end_crystal";
            case "minecraft:leash_knot" -> "minecraft:lead";
            case "minecraft:experience_bottle", "minecraft:experience_orb" -> "minecraft:experience_bottle";
            case "minecraft:arrow", "minecraft:spectral_arrow" -> "minecraft:arrow";
            case "minecraft:trident" -> "minecraft:trident";
            case "minecraft:egg" -> "minecraft:egg";
            case "minecraft:snowball" -> "minecraft:snowball";
            case "minecraft:firework_rocket" -> "minecraft:firework_rocket";
            case "minecraft:minecart", "minecraft:spawner_minecart" -> "minecraft:minecart";
            case "minecraft:chest_minecart" -> "minecraft:chest_minecart";
            case "minecraft:furnace_minecart" -> "minecraft:furnace_minecart";
            case "minecraft:hopper_minecart" -> "minecraft:hopper_minecart";
            case "minecraft:command_block_minecart" -> "minecraft:command_block_minecart";
            default -> resolveByPattern(entityTypeId);
        };
    }

    /**
     * For boats and rafts the entity id is returned unchanged as the item id, e.g.
     * "minecraft:oak_boat".
     */
    private String resolveByPattern(String entityTypeId) {
        if (entityTypeId.endsWith("_chest_boat")) {
            return entityTypeId;
        }
        if (entityTypeId.endsWith("_boat")) {
            return entityTypeId;
        }
        if (entityTypeId.endsWith("_raft")) {
            return entityTypeId;
        }
        if (entityTypeId.endsWith("_chest_raft")) {
            return entityTypeId;
        }
        return null;
    }

    /**
     * tryParse gives null for malformed ids, and containsKey rules out unregistered ones before
     * the lookup. Air is treated as missing so that an empty-looking stack is never used as an
     * icon.
     */
    private Item itemOrNull(String itemId) {
        Identifier identifier = Identifier.tryParse(itemId);
        if (identifier == null || !BuiltInRegistries.ITEM.containsKey(identifier)) {
            return null;
        }
        Item item = BuiltInRegistries.ITEM.getValue(identifier);
        return item == Items.AIR ? null : item;
    }
}
