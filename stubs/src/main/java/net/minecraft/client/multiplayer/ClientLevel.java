package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;

/**
 * Stand-in for the client world: its loaded entities and its game time.
 */
public final class ClientLevel {
    private final List<Entity> entities = new ArrayList<>();
    private long gameTime;

    public long getGameTime() {
        return gameTime;
    }

    public void tick() {
        gameTime++;
    }

    public void addEntity(Entity entity) {
        entities.add(entity);
    }

    public Iterable<Entity> entitiesForRendering() {
        return entities;
    }
}
