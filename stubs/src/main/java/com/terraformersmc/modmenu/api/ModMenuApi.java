package com.terraformersmc.modmenu.api;

/**
 * Stand-in for ModMenu's entrypoint type: a mod hands over the factory of its config screen.
 */
public interface ModMenuApi {
    default ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> null;
    }
}
