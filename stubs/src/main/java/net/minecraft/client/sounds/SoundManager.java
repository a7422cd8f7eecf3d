package net.minecraft.client.sounds;

/**
 * Stand-in for the game's sound engine: a played sound is printed.
 */
public final class SoundManager {
    public void play(String sound) {
        System.out.println("sound: " + sound);
    }
}
