/*
 * Client entry point. It registers two key mappings, a per-tick handler and the HUD layer, and it
 * owns the single EntityTrackerState that the renderer, the settings screen and Mod Menu share.
 * Each client tick first lets the state recount entities, then handles queued key presses. The HUD
 * renderer reads the state's latest snapshots independently during rendering.
 */
package dev.dravimex.entitytracker.client;

import com.mojang.blaze3d.platform.InputConstants;

import dev.dravimex.entitytracker.EntityTracker;
import dev.dravimex.entitytracker.client.ui.EntityTrackerSettingsScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public final class EntityTrackerClient implements ClientModInitializer {
    private static final KeyMapping.Category CATEGORY = KeyMapping.Category.register(
            Identifier.fromNamespaceAndPath(EntityTracker.MOD_ID, "controls")
    );
    /**
     * Created when the class loads, which loads the saved config at that point; state() hands out
     * this same instance.
     */
    private static final EntityTrackerState STATE = new EntityTrackerState();

    public static final KeyMapping TOGGLE_HUD = KeyMappingHelper.registerKeyMapping(new KeyMapping(
            "key.entitytracker.toggle_hud",
            InputConstants.Type.KEYSYM,
            InputConstants.KEY_H,
            CATEGORY
    ));

    /**
     * Unbound by default; the player must assign a key before it does anything.
     */
    public static final KeyMapping OPEN_SETTINGS = KeyMappingHelper.registerKeyMapping(new KeyMapping(
            "key.entitytracker.open_settings",
            InputConstants.Type.KEYSYM,
            InputConstants.UNKNOWN.getValue(),
            CATEGORY
    ));

    public static EntityTrackerState state() {
        return STATE;
    }

    @Override
    public void onInitializeClient() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Runs before key handling, so a toggle in this tick applies to the next render, not
            // to the recount.
            STATE.tick(client);
            // The while loop drains every click queued since the last tick, so two presses in one
            // tick toggle twice and cancel out.
            while (TOGGLE_HUD.consumeClick()) {
                STATE.toggleHud(client);
            }
            while (OPEN_SETTINGS.consumeClick()) {
                // The current screen becomes the parent, so closing settings can return to it.
                client.gui.setScreen(createSettingsScreen(client.gui.screen()));
            }
        });

        // Draws the panel just beneath the chat layer in the HUD stack.
        HudElementRegistry.attachElementBefore(
                VanillaHudElements.CHAT,
                Identifier.fromNamespaceAndPath(EntityTracker.MOD_ID, "entity_hud"),
                EntityTrackerHudRenderer::render
        );
    }

    public static Screen createSettingsScreen(Screen parent) {
        return new EntityTrackerSettingsScreen(parent, STATE);
    }

    /**
     * Maps a flag to the translated "enabled" or "disabled" text.
     */
    public static Component stateLabel(boolean enabled) {
        return Component.translatable(enabled ? "entitytracker.state.enabled" : "entitytracker.state.disabled");
    }
}
