package com.mojang.blaze3d.platform;

/**
 * Stand-in for the game window: only its GUI-scaled size, set by the stand-in game.
 */
public final class Window {
    private int guiScaledWidth = 854;
    private int guiScaledHeight = 480;

    public int getGuiScaledWidth() {
        return guiScaledWidth;
    }

    public int getGuiScaledHeight() {
        return guiScaledHeight;
    }

    public void setGuiScaledSize(int width, int height) {
        this.guiScaledWidth = width;
        this.guiScaledHeight = height;
    }
}
