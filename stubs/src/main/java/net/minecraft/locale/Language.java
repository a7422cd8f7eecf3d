package net.minecraft.locale;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the game's language: the English texts of each loaded namespace, read from
 * assets/NAMESPACE/lang/en_us.json on the class path.
 */
public final class Language {
    private static final Map<String, String> TEXTS = new HashMap<>();

    private Language() {
    }

    public static void load(String namespace) throws IOException {
        Enumeration<URL> files = Language.class.getClassLoader().getResources("assets/" + namespace + "/lang/en_us.json");
        while (files.hasMoreElements()) {
            try (Reader reader = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                JsonParser.parseReader(reader).getAsJsonObject().entrySet()
                        .forEach(entry -> TEXTS.put(entry.getKey(), entry.getValue().getAsString()));
            }
        }
    }

    /**
     * A missing translation shows the bare key, as in the game.
     */
    public static String getOrDefault(String key) {
        return TEXTS.getOrDefault(key, key);
    }
}
