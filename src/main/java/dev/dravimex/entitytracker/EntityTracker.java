/*
 * Holds mod-wide constants: the mod id, which is used as the identifier namespace and the logger
 * name, a shared logger, and a pretty-printing Gson; the class cannot be instantiated.
 */
package dev.dravimex.entitytracker;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class EntityTracker {
    public static final String MOD_ID = "entitytracker";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    public static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private EntityTracker() {
    }
}
