package com.mojang.blaze3d.platform;

import org.lwjgl.glfw.GLFW;

/**
 * Stand-in for the game's input constants: the key codes are GLFW's.
 */
public final class InputConstants {
    public static final int KEY_H = GLFW.GLFW_KEY_H;
    public static final Key UNKNOWN = new Key(GLFW.GLFW_KEY_UNKNOWN);

    private InputConstants() {
    }

    public enum Type {
        KEYSYM
    }

    public record Key(int value) {
        public int getValue() {
            return value;
        }
    }
}
