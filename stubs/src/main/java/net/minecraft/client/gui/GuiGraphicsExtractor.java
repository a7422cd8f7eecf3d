/*
 * Draws nothing: each call prints one indented line to standard output, in call order, and a
 * tooltip prints at once where the game shows it after the frame.
 */
package net.minecraft.client.gui;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

/**
 * Stand-in for the game renderer: each draw call of a frame is printed as one readable line.
 */
public final class GuiGraphicsExtractor {
    private static final int LINE_HEIGHT = 9;

    public void fill(int x0, int y0, int x1, int y1, int color) {
        draw("fill %d,%d to %d,%d %s", x0, y0, x1, y1, argb(color));
    }

    public void outline(int x, int y, int width, int height, int color) {
        draw("outline %d,%d size %dx%d %s", x, y, width, height, argb(color));
    }

    public void text(Font font, Component text, int x, int y, int color) {
        text(font, text.getString(), x, y, color);
    }

    public void text(Font font, String text, int x, int y, int color) {
        draw("text %d,%d %s \"%s\"", x, y, argb(color), text);
    }

    public void centeredText(Font font, Component text, int x, int y, int color) {
        text(font, text, x - font.width(text.getString()) / 2, y, color);
    }

    public void textWithWordWrap(Font font, Component text, int x, int y, int width, int color) {
        StringBuilder line = new StringBuilder();
        for (String word : text.getString().split(" ")) {
            if (line.length() > 0 && font.width(line + " " + word) > width) {
                text(font, line.toString(), x, y, color);
                y += LINE_HEIGHT;
                line.setLength(0);
            }
            line.append(line.length() > 0 ? " " : "").append(word);
        }
        text(font, line.toString(), x, y, color);
    }

    public void item(ItemStack stack, int x, int y) {
        draw("item %d,%d %s", x, y, stack.getItem().id());
    }

    public void blit(Identifier texture, int x0, int y0, int x1, int y1, float u0, float u1, float v0, float v1) {
        boolean found = getClass().getClassLoader().getResource("assets/" + texture.namespace() + "/" + texture.path()) != null;
        draw("blit %d,%d to %d,%d %s%s", x0, y0, x1, y1, texture, found ? "" : " (missing texture)");
    }

    public void setComponentTooltipForNextFrame(Font font, List<Component> lines, int x, int y) {
        draw("tooltip %d,%d %s", x, y, lines.stream().map(line -> "\"" + line.getString() + "\"").collect(Collectors.joining(" | ")));
    }

    private static String argb(int color) {
        return String.format("#%08X", color);
    }

    private static void draw(String format, Object... args) {
        System.out.println("  " + String.format(format, args));
    }
}
