package net.minecraft.client.main;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.platform.InputConstants;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import org.lwjgl.glfw.GLFW;

/**
 * The stand-in game: loads each mod that a fabric.mod.json on the class path names, then reads
 * one command a line from standard input and prints what each does. The README lists the
 * commands.
 */
public final class Main {
    private static final Minecraft CLIENT = Minecraft.getInstance();
    private static final List<ModMenuApi> MOD_MENU_ENTRYPOINTS = new ArrayList<>();
    private static final DeltaTracker DELTA_TRACKER = new DeltaTracker() {
    };
    private static int mouseX;
    private static int mouseY;

    private Main() {
    }

    public static void main(String[] args) throws IOException, ReflectiveOperationException {
        start(args);
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            run(line);
        }
    }

    public static void start(String[] args) throws IOException, ReflectiveOperationException {
        int gameDirIndex = Arrays.asList(args).indexOf("--gameDir");
        if (gameDirIndex >= 0) {
            FabricLoader.getInstance().setGameDir(Path.of(args[gameDirIndex + 1]));
        }
        Language.load("minecraft");
        Enumeration<URL> mods = Main.class.getClassLoader().getResources("fabric.mod.json");
        while (mods.hasMoreElements()) {
            JsonObject mod;
            try (Reader reader = new InputStreamReader(mods.nextElement().openStream(), StandardCharsets.UTF_8)) {
                mod = JsonParser.parseReader(reader).getAsJsonObject();
            }
            Language.load(mod.get("id").getAsString());
            // Only "client" and "modmenu" entrypoints are run, so a mod's "main" entrypoints never
            // start, while Fabric Loader runs "main" ones before "client" ones.
            for (Object entrypoint : entrypoints(mod, "client")) {
                ((ClientModInitializer) entrypoint).onInitializeClient();
            }
            for (Object entrypoint : entrypoints(mod, "modmenu")) {
                MOD_MENU_ENTRYPOINTS.add((ModMenuApi) entrypoint);
            }
            System.out.println("loaded mod " + mod.get("id").getAsString() + " " + mod.get("version").getAsString());
        }
    }

    private static List<Object> entrypoints(JsonObject mod, String name) throws ReflectiveOperationException {
        List<Object> instances = new ArrayList<>();
        JsonArray classNames = mod.getAsJsonObject("entrypoints").getAsJsonArray(name);
        for (JsonElement className : classNames == null ? new JsonArray() : classNames) {
            // Each entrypoint must be a plain class name with a public no-argument constructor,
            // whereas Fabric Loader's default adapter also accepts Class::member references to a
            // static field or method.
            instances.add(Class.forName(className.getAsString()).getConstructor().newInstance());
        }
        return instances;
    }

    public static void run(String line) {
        String[] words = line.trim().split("\\s+");
        Screen screen = CLIENT.gui.screen();
        if (CLIENT.level == null && List.of("spawn", "remove").contains(words[0])) {
            System.out.println("not in a world");
            return;
        }
        if (screen == null && List.of("click", "scroll", "type", "narrate").contains(words[0])) {
            System.out.println("no screen is open");
            return;
        }
        switch (words[0]) {
            case "join" -> {
                CLIENT.level = new ClientLevel();
                CLIENT.player = new LocalPlayer();
                CLIENT.level.addEntity(CLIENT.player);
                System.out.println("joined a world");
            }
            case "leave" -> {
                CLIENT.level = null;
                CLIENT.player = null;
                System.out.println("left the world");
            }
            case "spawn", "remove" -> changeEntities(words);
            case "tick" -> {
                for (int tick = 0; tick < count(words, 1); tick++) {
                    if (CLIENT.level != null) {
                        CLIENT.level.tick();
                    }
                    ClientTickEvents.END_CLIENT_TICK.listeners().forEach(listener -> listener.onEndTick(CLIENT));
                }
                System.out.println(CLIENT.level == null ? "ticked" : "game time " + CLIENT.level.getGameTime());
            }
            case "press" -> press(key(words[1]), screen);
            case "bind" -> KeyMappingHelper.mappings().stream().filter(mapping -> mapping.getName().equals(words[1])).forEach(mapping -> {
                mapping.setKey(key(words[2]));
                System.out.println("bound " + Component.translatable(mapping.getName()).getString()
                        + " (" + mapping.getCategory().label().getString() + ") to " + words[2]);
            });
            case "modmenu" -> {
                Screen mods = new Screen(Component.literal("Mods")) {
                };
                CLIENT.gui.setScreen(mods);
                // Each Mod Menu entrypoint's config screen is opened in turn at once, so the last
                // one stays open, while Mod Menu opens one only when its mod's config button is
                // used.
                MOD_MENU_ENTRYPOINTS.forEach(api -> CLIENT.gui.setScreen(api.getModConfigScreenFactory().create(mods)));
            }
            case "hover", "click" -> {
                mouseX = Integer.parseInt(words[1]);
                mouseY = Integer.parseInt(words[2]);
                if (words[0].equals("click")) {
                    screen.mouseClicked(new MouseButtonEvent(mouseX, mouseY));
                }
            }
            case "scroll" -> screen.mouseScrolled(Double.parseDouble(words[1]), Double.parseDouble(words[2]), 0.0D, Double.parseDouble(words[3]));
            case "type" -> line.trim().substring("type ".length()).chars().forEach(character -> CLIENT.gui.screen().charTyped((char) character));
            case "resize" -> {
                CLIENT.getWindow().setGuiScaledSize(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
                if (screen != null) {
                    screen.init(CLIENT, CLIENT.getWindow().getGuiScaledWidth(), CLIENT.getWindow().getGuiScaledHeight());
                }
            }
            case "frame" -> frame(screen);
            case "narrate" -> {
                if (screen.getFocused() == null) {
                    System.out.println("narrator: nothing focused");
                } else {
                    screen.getFocused().updateNarration((type, contents) -> System.out.println("narrator: " + contents.getString()));
                }
            }
            default -> System.out.println("unknown command: " + line);
        }
    }

    private static void changeEntities(String[] words) {
        Identifier id = Identifier.tryParse(words[1]);
        EntityType<?> type = id == null ? null : BuiltInRegistries.ENTITY_TYPE.getValue(id);
        if (type == null) {
            System.out.println("unknown entity type: " + words[1]);
            return;
        }
        int wanted = count(words, 2);
        int changed = 0;
        if (words[0].equals("spawn")) {
            for (; changed < wanted; changed++) {
                CLIENT.level.addEntity(new Entity(type));
            }
        } else {
            for (Entity entity : CLIENT.level.entitiesForRendering()) {
                if (changed < wanted && entity != CLIENT.player && entity.getType() == type && !entity.isRemoved()) {
                    entity.discard();
                    changed++;
                }
            }
        }
        System.out.println((words[0].equals("spawn") ? "spawned " : "removed ") + changed + " " + id);
    }

    private static void press(int key, Screen screen) {
        if (key == InputConstants.UNKNOWN.getValue()) {
            System.out.println("unknown key");
        } else if (screen != null) {
            screen.keyPressed(new KeyEvent(key));
        } else {
            KeyMappingHelper.mappings().stream().filter(mapping -> mapping.getKey() == key).forEach(KeyMapping::click);
        }
    }

    private static void frame(Screen screen) {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        System.out.println("frame " + CLIENT.getWindow().getGuiScaledWidth() + "x" + CLIENT.getWindow().getGuiScaledHeight());
        for (Map.Entry<Identifier, HudElement> element : HudElementRegistry.elements()) {
            System.out.println(" hud " + element.getKey());
            element.getValue().render(graphics, DELTA_TRACKER);
        }
        if (screen != null) {
            System.out.println(" screen " + screen.getTitle().getString());
            screen.extractRenderState(graphics, mouseX, mouseY, 0.0F);
        }
    }

    private static int count(String[] words, int index) {
        return words.length > index ? Integer.parseInt(words[index]) : 1;
    }

    private static int key(String name) {
        return switch (name) {
            case "ENTER" -> GLFW.GLFW_KEY_ENTER;
            case "KP_ENTER" -> GLFW.GLFW_KEY_KP_ENTER;
            case "SPACE" -> GLFW.GLFW_KEY_SPACE;
            case "ESCAPE" -> GLFW.GLFW_KEY_ESCAPE;
            case "BACKSPACE" -> GLFW.GLFW_KEY_BACKSPACE;
            case "TAB" -> GLFW.GLFW_KEY_TAB;
            // GLFW's code of a letter or digit key is its upper-case character.
            default -> name.length() == 1 ? Character.toUpperCase(name.charAt(0)) : InputConstants.UNKNOWN.getValue();
        };
    }
}
