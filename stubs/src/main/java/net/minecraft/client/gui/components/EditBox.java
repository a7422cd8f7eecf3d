/*
 * Text field stub with no selection, filter or editable flag: it takes typed characters even when
 * not focused, where the game's field takes them only while focused and editable.
 */
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.narration.NarratedElementType;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;
import org.lwjgl.glfw.GLFW;

/**
 * Stand-in for the game's text field: typed text is inserted at the cursor, Backspace deletes,
 * and the responder hears every change.
 */
public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int cursor;
    private int maxLength = 32;
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setResponder(Consumer<String> responder) {
        this.responder = responder;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        String kept = value.length() > maxLength ? value.substring(0, maxLength) : value;
        change(kept, kept.length());
    }

    public void setCursorPosition(int position) {
        cursor = Math.max(0, Math.min(value.length(), position));
    }

    public void charTyped(char character) {
        if (value.length() < maxLength) {
            change(value.substring(0, cursor) + character + value.substring(cursor), cursor + 1);
        }
    }

    @Override
    public boolean keyPressed(KeyEvent event) {
        // Only Backspace is handled here, unlike the game's field.
        if (event.key() == GLFW.GLFW_KEY_BACKSPACE && cursor > 0) {
            change(value.substring(0, cursor - 1) + value.substring(cursor), cursor - 1);
            return true;
        }
        return false;
    }

    private void change(String newValue, int newCursor) {
        value = newValue;
        cursor = newCursor;
        if (responder != null) {
            responder.accept(value);
        }
    }

    @Override
    protected void extractWidgetRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        graphics.fill(getX(), getY(), getRight(), getBottom(), 0xFF000000);
        graphics.outline(getX(), getY(), getWidth(), getHeight(), isFocused() ? 0xFFFFFFFF : 0xFFA0A0A0);
        graphics.text(font, value, getX() + 4, getY() + (getHeight() - 8) / 2, 0xFFE0E0E0);
    }

    @Override
    protected void updateWidgetNarration(NarrationElementOutput output) {
        output.add(NarratedElementType.TITLE, getMessage().copy().append(Component.literal(": " + value)));
    }
}
