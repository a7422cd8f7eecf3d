package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

/**
 * Stand-in for the game's item constants that the mod names.
 */
public final class Items {
    public static final Item AIR = BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("minecraft", "air"));

    private Items() {
    }
}
