package net.minecraft.world.entity;

/**
 * Stand-in for the game's entity: its type and whether it was removed.
 */
public class Entity {
    private final EntityType<?> type;
    private boolean removed;

    public Entity(EntityType<?> type) {
        this.type = type;
    }

    public EntityType<?> getType() {
        return type;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void discard() {
        removed = true;
    }
}
