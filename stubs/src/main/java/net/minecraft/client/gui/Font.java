package net.minecraft.client.gui;

/**
 * Stand-in for the game font: every character advances a fixed six pixels.
 */
public final class Font {
    private static final int ADVANCE = 6;

    public int width(String text) {
        return text.length() * ADVANCE;
    }

    public String plainSubstrByWidth(String text, int maxWidth) {
        return text.substring(0, Math.min(text.length(), maxWidth / ADVANCE));
    }
}
