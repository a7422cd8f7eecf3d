/*
 * Lets Mod Menu open the same settings screen as the key binding, with Mod Menu's screen as the
 * parent.
 */
package dev.dravimex.entitytracker.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public final class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> EntityTrackerClient.createSettingsScreen(parent);
    }
}
