package dev.dravimex.entitytracker;

import static dev.dravimex.entitytracker.StandInGame.assertInOrder;
import static dev.dravimex.entitytracker.StandInGame.run;
import static dev.dravimex.entitytracker.StandInGame.savedConfig;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.dravimex.entitytracker.client.EntityTrackerClient;
import dev.dravimex.entitytracker.client.EntityTrackerState;
import dev.dravimex.entitytracker.config.EntityTrackerConfig;

import java.io.IOException;
import java.nio.file.Files;
import java.util.Set;

import net.minecraft.client.Minecraft;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * One test a job of the mod, through the stand-in game at its default 854 x 480 window, where the
 * settings panel's top-left corner is at 87,54.
 */
class JobsTest {
    /**
     * The search field, 23,86 from the panel corner, clicked before each typed search.
     */
    private static final String SEARCH_BOX = "click 110 140";
    /**
     * First list row's toggle, 603,122 from the panel corner; after a search it hits the single
     * match.
     */
    private static final String FIRST_ROW_TOGGLE = "click 690 176";

    @BeforeEach
    void reset() {
        StandInGame.reset();
    }

    @Test
    void hudCountsVisibleTypesHighestCountFirst() {
        EntityTrackerConfig showPlayers = new EntityTrackerConfig();
        // Players are switched on, so the missing Player row below shows the joined player is not
        // counted.
        showPlayers.enabledTypeIds.add("minecraft:player");
        EntityTrackerClient.state().saveConfig(showPlayers);

        // Three cows less one removed leave 2, so Zombie with 3 takes the first row at y 30 and
        // Cow the next at y 48.
        String frame = run("join", "spawn minecraft:cow 3", "remove minecraft:cow", "spawn minecraft:zombie 3",
                "spawn minecraft:item", "tick", "frame");

        assertInOrder(frame, "\"Nearby Entities\"", "item 677,30 minecraft:zombie_spawn_egg", "\"Zombie\"", "\"3\"",
                "item 677,48 minecraft:cow_spawn_egg", "\"Cow\"", "\"2\"");
        assertFalse(frame.contains("\"Item\"") || frame.contains("\"Player\""), frame);

        // At height 130 each of the two columns holds 4 rows: a ninth type is left out, not drawn over a row.
        String crowded = run("resize 854 130", "spawn minecraft:pig", "spawn minecraft:sheep", "spawn minecraft:chicken",
                "spawn minecraft:spider", "spawn minecraft:skeleton", "spawn minecraft:creeper", "spawn minecraft:bat",
                "tick 10", "frame", "resize 854 480");
        // Nine types are visible: zombie, cow and seven more. "tick 10" reaches the next recount.
        // split with limit -1 keeps a trailing empty piece, so pieces minus one counts every
        // #40212A36, once per drawn row.
        assertEquals(8, crowded.split("#40212A36", -1).length - 1, crowded);
    }

    @Test
    void toggleKeyHidesPanelAndSavesIt() throws IOException {
        String output = run("join", "spawn minecraft:zombie", "tick", "frame", "press H", "tick", "frame");

        assertInOrder(output, "\"Nearby Entities\"", "overlay: Entity Tracker HUD hidden", "frame");
        // The header occurs once, in the first frame, so after H no panel is drawn.
        assertEquals(output.indexOf("Nearby Entities"), output.lastIndexOf("Nearby Entities"));
        assertFalse(savedConfig().hudEnabled);
    }

    @Test
    void boundKeyOpensSettingsOnNextTickAndEscapeReturns() {
        String output = run("bind key.entitytracker.open_settings O", "press O", "tick", "press ESCAPE");

        // The screen opens inside the tick after the press, before "ticked"; Escape leaves no
        // screen, as reset closed them all.
        assertInOrder(output, "bound Open Entity Tracker Settings (Entity Tracker) to O",
                "screen: Entity Tracker Settings", "ticked", "screen: none");
        assertNull(Minecraft.getInstance().gui.screen());
    }

    @Test
    void modMenuOpensSettingsOverItsOwnScreen() {
        // Escape returns to the Mods screen the settings were opened over.
        assertInOrder(run("modmenu", "press ESCAPE"), "screen: Mods", "screen: Entity Tracker Settings", "screen: Mods");
    }

    @Test
    void rowToggleStoresOnlyOverridesAndHudFollowsNextTick() {
        EntityTrackerState state = EntityTrackerClient.state();
        run("join", "spawn minecraft:player", "tick", "modmenu", SEARCH_BOX, "type player", FIRST_ROW_TOGGLE);
        // Player is hidden by default, so toggling it stores just an enabled override.
        assertEquals(Set.of("minecraft:player"), state.config().enabledTypeIds);
        assertInOrder(run("tick", "frame"), "text 698,34 #FFFFFFFF \"Player\"", "\"1\"");

        // Toggling back restores the default, so both override sets are empty again.
        run(FIRST_ROW_TOGGLE);
        assertTrue(state.config().enabledTypeIds.isEmpty() && state.config().disabledTypeIds.isEmpty());
    }

    @Test
    void searchFiltersByNameOrIdAndListScrollsOneRowANotch() {
        run("modmenu", "scroll 300 200 -1");
        assertTrue(run("frame").contains("\"2-10 / "));
        // These two scrolls move the range one row in all; the second is at 20,20, outside the
        // panel.
        run("scroll 300 200 -5", "scroll 20 20 -1");
        assertTrue(run("frame").contains("\"3-11 / "));

        // "W G" matches Snow Golem's name with case ignored.
        assertInOrder(run(SEARCH_BOX, "type W G", "frame"), "\"Snow Golem\"", "\"1-1 / 1\"");
        // Two Backspaces leave "W"; "_g" makes "W_g", matching only the id minecraft:snow_golem.
        assertInOrder(run("press BACKSPACE", "press BACKSPACE", "type _g", "frame"), "\"Snow Golem\"", "\"1-1 / 1\"");
        assertInOrder(run("type x", "frame"), "\"No entity types match the search.\"", "\"0 / 0\"");
    }

    @Test
    void resetClearsOverridesAndTurnsHudOn() throws IOException {
        EntityTrackerConfig overrides = new EntityTrackerConfig();
        overrides.enabledTypeIds.add("minecraft:player");
        overrides.disabledTypeIds.add("minecraft:zombie");
        EntityTrackerClient.state().saveConfig(overrides);

        // This click turns the HUD off and saves at once, so the click at 350,100 is seen turning
        // it back on.
        run("modmenu", "click 150 100");
        assertFalse(savedConfig().hudEnabled);
        run("click 350 100");
        EntityTrackerConfig saved = savedConfig();
        assertTrue(saved.hudEnabled && saved.enabledTypeIds.isEmpty() && saved.disabledTypeIds.isEmpty());
    }

    @Test
    void configIsReadByTheNextRunAndFallsBackToDefaults() throws IOException {
        EntityTrackerConfig written = new EntityTrackerConfig();
        written.hudEnabled = false;
        written.disabledTypeIds.add("minecraft:zombie");
        EntityTrackerClient.state().saveConfig(written);
        // A fresh state reads the file as a next run would; comparing JSON compares all saved
        // fields.
        assertEquals(EntityTracker.GSON.toJson(written), EntityTracker.GSON.toJson(new EntityTrackerState().config()));

        String defaults = EntityTracker.GSON.toJson(new EntityTrackerConfig());
        // A missing file and an empty one both load as defaults.
        Files.delete(StandInGame.CONFIG_FILE);
        assertEquals(defaults, EntityTracker.GSON.toJson(new EntityTrackerState().config()));
        Files.writeString(StandInGame.CONFIG_FILE, "");
        assertEquals(defaults, EntityTracker.GSON.toJson(new EntityTrackerState().config()));

        // The blank id is dropped on load.
        Files.writeString(StandInGame.CONFIG_FILE, "{\"enabledTypeIds\": [\" \", \"minecraft:player\"]}");
        assertEquals(Set.of("minecraft:player"), new EntityTrackerState().config().enabledTypeIds);
    }
}
