package dev.dravimex.entitytracker;

import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.dravimex.entitytracker.client.EntityTrackerClient;
import dev.dravimex.entitytracker.config.EntityTrackerConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;

/**
 * Starts the stand-in game once per JVM in a temporary game directory, as the mod's state is
 * created once per JVM, and runs its commands with their printed output captured.
 */
final class StandInGame {
    static final Path GAME_DIR;
    static final Path CONFIG_FILE;

    static {
        try {
            GAME_DIR = Files.createTempDirectory("entity-tracker-game");
            CONFIG_FILE = GAME_DIR.resolve("config/entity-tracker.json");
            Main.start(new String[] {"--gameDir", GAME_DIR.toString()});
        } catch (IOException | ReflectiveOperationException exception) {
            throw new ExceptionInInitializerError(exception);
        }
    }

    private StandInGame() {
    }

    /**
     * Leaves the world with one tick outside it, closes every screen and saves the default config.
     */
    static void reset() {
        run("leave", "tick");
        while (Minecraft.getInstance().gui.screen() != null) {
            run("press ESCAPE");
        }
        EntityTrackerClient.state().saveConfig(new EntityTrackerConfig());
    }

    static String run(String... commands) {
        PrintStream console = System.out;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        System.setOut(new PrintStream(output, true, StandardCharsets.UTF_8));
        try {
            for (String command : commands) {
                Main.run(command);
            }
        } finally {
            System.setOut(console);
        }
        return output.toString(StandardCharsets.UTF_8);
    }

    static EntityTrackerConfig savedConfig() throws IOException {
        return EntityTracker.GSON.fromJson(Files.readString(CONFIG_FILE), EntityTrackerConfig.class);
    }

    static void assertInOrder(String output, String... parts) {
        int from = 0;
        for (String part : parts) {
            int at = output.indexOf(part, from);
            assertTrue(at >= 0, "\"" + part + "\" not found in order in:\n" + output);
            from = at + part.length();
        }
    }
}
