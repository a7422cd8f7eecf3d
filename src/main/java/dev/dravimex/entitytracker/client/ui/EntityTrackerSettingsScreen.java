/*
 * Shows a centered settings panel with a HUD toggle, a reset button, a close button, a search box
 * and a scrolling list of nine entity-type rows, each with its own visibility toggle. Each action
 * changes workingCopy, saves it through state, and calls rebuildWidgets. The rebuild recomputes
 * the panel origin, re-reads the options from state, filters them by searchQuery, clamps
 * scrollOffset and recreates every widget from those values. drawPanel and mouseScrolled rely on
 * panelX, panelY, options and scrollOffset from the latest rebuild, so a rebuild must run before
 * any render or scroll. Rendering paints the panel and row text first, then the widgets on top of
 * them.
 */
package dev.dravimex.entitytracker.client.ui;

import dev.dravimex.entitytracker.client.EntityTrackerState;
import dev.dravimex.entitytracker.client.EntityVisibilityPolicy;
import dev.dravimex.entitytracker.config.EntityTrackerConfig;
import dev.dravimex.entitytracker.model.EntityTypeOption;

import java.util.List;
import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.narration.NarratedElementType;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import org.lwjgl.glfw.GLFW;

public final class EntityTrackerSettingsScreen extends Screen {
    private static final int PANEL_WIDTH = 680;
    private static final int PANEL_HEIGHT = 372;
    /**
     * Layout offsets are relative to panelX/panelY; the list area starts 112 px below the panel
     * top and spans 644 px from x offset 18.
     */
    private static final int LIST_TOP = 112;
    private static final int LIST_LEFT = 18;
    private static final int LIST_WIDTH = 644;
    private static final int ROW_HEIGHT = 24;
    /**
     * Nine rows of 24 px make the list 216 px tall, ending at offset 328 inside the 372 px panel.
     */
    private static final int VISIBLE_ROWS = 9;
    private static final int COLOR_TEXT = 0xFFFFFFFF;
    private static final int COLOR_MUTED = 0xFF9CB0C3;
    private static final int COLOR_PANEL = 0xE0111822;
    private static final int COLOR_PANEL_BORDER = 0xFF506070;
    private static final int COLOR_ROW_HIDDEN = 0x40242D38;
    private static final int COLOR_ROW_SHOWN = 0x44305F46;
    private static final int COLOR_TOGGLE_SURFACE = 0xAA171F2A;
    private static final int COLOR_TOGGLE_HOVER = 0xCC202A38;
    private static final int COLOR_TOGGLE_BORDER = 0xFF324255;
    private static final int COLOR_TRACK_OFF = 0xFF2C394A;
    private static final int COLOR_TRACK_OFF_EDGE = 0xFF42556B;
    private static final int COLOR_TRACK_ON = 0xFF58D27D;
    private static final int COLOR_TRACK_ON_EDGE = 0xFF9AF2B1;
    private static final int COLOR_THUMB = 0xFFF4F8FC;
    private static final int COLOR_THUMB_SHADOW = 0xAA0A1119;

    private final Screen parent;
    private final EntityTrackerState state;
    /**
     * Assigned once in init and then kept, so edits survive when init runs again (for example
     * after a window resize).
     */
    private EntityTrackerConfig workingCopy;
    /**
     * Holds the filtered options from the last rebuild; row indices in both the widget loop and
     * drawPanel refer to this list.
     */
    private List<EntityTypeOption> options = List.of();
    private EditBox searchBox;
    /**
     * searchQuery and scrollOffset are kept as fields because each rebuild discards and recreates
     * the widgets that edit them.
     */
    private String searchQuery = "";
    /**
     * Index into options of the first visible row; kept between 0 and maxScrollOffset() by every
     * rebuild.
     */
    private int scrollOffset = 0;
    /**
     * Recomputed on each rebuild from the current screen size, so rendering and hit tests always
     * use the latest centering.
     */
    private int panelX;
    private int panelY;

    public EntityTrackerSettingsScreen(Screen parent, EntityTrackerState state) {
        super(Component.translatable("entitytracker.screen.title"));
        this.parent = parent;
        this.state = state;
    }

    @Override
    protected void init() {
        super.init();
        // The null check keeps the existing working config on re-init, so a resize does not reload
        // it from state.
        if (this.workingCopy == null) {
            this.workingCopy = this.state.config();
        }
        rebuildWidgets();
    }

    @Override
    protected void rebuildWidgets() {
        this.clearWidgets();
        // Centers the panel; a 960 px wide screen gives (960 - 680) / 2 = 140. On a screen
        // narrower than 680 px the result is negative and the panel is cut off.
        this.panelX = (this.width - PANEL_WIDTH) / 2;
        this.panelY = (this.height - PANEL_HEIGHT) / 2;
        // Options are fetched from the current workingCopy before filtering, so each row's visible
        // flag reflects the most recent save.
        this.options = filteredOptions(state.entityTypeOptions(this.workingCopy));
        // Must follow the options update because maxScrollOffset reads options; with 20 options
        // and an offset of 15, the maximum is 11 and the offset becomes 11.
        this.scrollOffset = Math.max(0, Math.min(this.scrollOffset, maxScrollOffset()));

        // Full-size HUD toggle whose subtitle text is chosen from hudEnabled at build time.
        this.addRenderableWidget(new PremiumToggleWidget(
                this.panelX + 18,
                this.panelY + 40,
                188,
                24,
                Component.translatable("entitytracker.button.hud"),
                Component.translatable(this.workingCopy.hudEnabled ? "entitytracker.state.enabled" : "entitytracker.state.disabled"),
                this.workingCopy.hudEnabled,
                false,
                () -> {
                    // The widget stores its on/off flag at construction, so after flipping and
                    // saving, the rebuild is what makes the new state appear.
                    this.workingCopy.hudEnabled = !this.workingCopy.hudEnabled;
                    state.saveConfig(this.workingCopy);
                    this.rebuildWidgets();
                }));

        this.addRenderableWidget(new SurfaceActionWidget(
                this.panelX + 216,
                this.panelY + 40,
                146,
                24,
                Component.translatable("entitytracker.button.reset_defaults"),
                false,
                () -> {
                    // Resets the config, saves it, then returns to the top of the list, because
                    // the restored options may differ from what was on screen.
                    state.resetConfig(this.workingCopy);
                    state.saveConfig(this.workingCopy);
                    this.scrollOffset = 0;
                    this.rebuildWidgets();
                }));

        this.addRenderableWidget(new CloseIconWidget(
                this.panelX + PANEL_WIDTH - 30,
                this.panelY + 12,
                18,
                18,
                Component.translatable("entitytracker.button.close"),
                this::onClose));

        // A new search box is built on every rebuild; its text is restored from searchQuery just
        // below.
        this.searchBox = new EditBox(
                this.font,
                this.panelX + 18,
                this.panelY + 82,
                260,
                20,
                Component.translatable("entitytracker.search.label"));
        this.searchBox.setMaxLength(128);
        // The value is restored before the responder is attached, so restoring it does not fire
        // the responder and cause a second rebuild.
        this.searchBox.setValue(this.searchQuery);
        this.searchBox.setResponder(value -> {
            // Ignores callbacks that repeat the current query, so only real edits reset the scroll
            // and rebuild the screen.
            if (!value.equals(this.searchQuery)) {
                this.searchQuery = value;
                // Jumps back to the first row, since the newly filtered list may be shorter than
                // the old offset.
                this.scrollOffset = 0;
                this.rebuildWidgets();
                // Rebuilding replaces the search box, so focus and caret are restored on the new one.
                if (this.searchBox != null) {
                    this.setFocused(this.searchBox);
                    this.searchBox.setFocused(true);
                    this.searchBox.setCursorPosition(this.searchBox.getValue().length());
                }
            }
        });
        this.addRenderableWidget(this.searchBox);

        // Builds toggles only for the visible window; with scrollOffset 3 and 20 options this
        // covers indices 3 to 11, and index 3 is drawn at panelY + 112.
        int start = this.scrollOffset;
        int end = Math.min(this.options.size(), start + VISIBLE_ROWS);
        for (int index = start; index < end; index++) {
            EntityTypeOption option = this.options.get(index);
            int row = index - start;
            int y = this.panelY + LIST_TOP + row * ROW_HEIGHT;
            // A compact toggle at x offset 572, 72 px wide, so it ends at offset 644, inside the
            // list's right edge at 662.
            this.addRenderableWidget(new PremiumToggleWidget(
                    this.panelX + 572,
                    y + 2,
                    72,
                    20,
                    Component.empty(),
                    Component.empty(),
                    option.visible(),
                    true,
                    () -> {
                        // The lambda captures this rebuild's option and sends the inverse of its
                        // visible flag. That flag stays current because every click saves and
                        // rebuilds.
                        state.setEntityVisibility(
                                this.workingCopy,
                                option.entityTypeId(),
                                option.entityType(),
                                !option.visible());
                        state.saveConfig(this.workingCopy);
                        this.rebuildWidgets();
                    }));
        }
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        // Scrolling only applies while the pointer is inside the list rectangle, whose bounds are
        // inclusive; elsewhere the event goes to the default handling.
        if (mouseX >= this.panelX + LIST_LEFT
                && mouseX <= this.panelX + LIST_LEFT + LIST_WIDTH
                && mouseY >= this.panelY + LIST_TOP
                && mouseY <= this.panelY + LIST_TOP + (ROW_HEIGHT * VISIBLE_ROWS)
                && scrollY != 0.0D) {
            // Moves exactly one row per event whatever the scroll amount; a positive scrollY
            // (wheel up) lowers the offset. From offset 5, scrollY 1 gives 4, and the clamp stops
            // at 0 and at maxScrollOffset().
            this.scrollOffset = Math.max(0, Math.min(this.maxScrollOffset(), this.scrollOffset - (int) Math.signum(scrollY)));
            this.rebuildWidgets();
            return true;
        }
        return super.mouseScrolled(mouseX, mouseY, scrollX, scrollY);
    }

    @Override
    public void onClose() {
        // Every action already saved the config, so closing only switches back to the screen that
        // opened this one.
        this.minecraft.gui.setScreen(this.parent);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        // Order matters: the backdrop, the panel, the widgets over it, then the hint over the search box.
        this.extractTransparentBackground(graphics);
        drawPanel(graphics, mouseX, mouseY);
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);
        // The hint sits inside the search box area and is drawn after the widgets so it stays
        // visible while the query is blank.
        if (this.searchQuery.isBlank()) {
            graphics.text(this.font, Component.translatable("entitytracker.search.hint"), this.panelX + 24, this.panelY + 88, 0xFF74879B);
        }
    }

    /**
     * Paints everything that is not a widget: the panel body, the title, the description, the
     * search label, the list backdrop, row text, the empty message and the footer. Row indices
     * match the rebuild loop, so the text lines up with the toggles.
     */
    private void drawPanel(GuiGraphicsExtractor graphics, int mouseX, int mouseY) {
        graphics.fill(this.panelX, this.panelY, this.panelX + PANEL_WIDTH, this.panelY + PANEL_HEIGHT, COLOR_PANEL);
        graphics.outline(this.panelX, this.panelY, PANEL_WIDTH, PANEL_HEIGHT, COLOR_PANEL_BORDER);
        graphics.centeredText(this.font, this.title, this.panelX + (PANEL_WIDTH / 2), this.panelY + 12, COLOR_TEXT);
        graphics.textWithWordWrap(
                this.font,
                Component.translatable("entitytracker.screen.description"),
                this.panelX + 18,
                this.panelY + 68,
                LIST_WIDTH,
                0xFFB6C2D1);
        graphics.text(this.font, Component.translatable("entitytracker.search.label"), this.panelX + 288, this.panelY + 88, 0xFFCDD7E1);

        // The backdrop starts 4 px above the first row and ends 2 px short of the full list
        // height.
        graphics.fill(this.panelX + LIST_LEFT, this.panelY + LIST_TOP - 4, this.panelX + LIST_LEFT + LIST_WIDTH, this.panelY + LIST_TOP + (ROW_HEIGHT * VISIBLE_ROWS) - 2, 0x2018202A);

        int start = this.scrollOffset;
        int end = Math.min(this.options.size(), start + VISIBLE_ROWS);
        for (int index = start; index < end; index++) {
            EntityTypeOption option = this.options.get(index);
            int row = index - start;
            int y = this.panelY + LIST_TOP + row * ROW_HEIGHT;
            // Row tint follows the option's visible flag from the last rebuild.
            int background = option.visible() ? COLOR_ROW_SHOWN : COLOR_ROW_HIDDEN;
            // Each row is filled 2 px shorter than ROW_HEIGHT, leaving a gap between rows.
            graphics.fill(this.panelX + LIST_LEFT, y, this.panelX + LIST_LEFT + LIST_WIDTH, y + ROW_HEIGHT - 2, background);
            Component defaultState = Component.translatable(option.defaultVisible() ? "entitytracker.default.shown" : "entitytracker.default.hidden");
            // The label is clipped to 240 px and the id to 250 px so neither runs into the
            // default-state column at x offset 392.
            graphics.text(this.font, clipped(option.label().getString(), 240), this.panelX + 28, y + 4, COLOR_TEXT);
            graphics.text(this.font, clipped(option.entityTypeId(), 250), this.panelX + 28, y + 13, 0xFF88A1B8);
            graphics.text(this.font, defaultState, this.panelX + 392, y + 8, option.defaultVisible() ? 0xFF90E28E : 0xFFFFB284);

            // The hover test uses the same shortened row height, so the 2 px gaps show no tooltip.
            if (mouseX >= this.panelX + LIST_LEFT && mouseX <= this.panelX + LIST_LEFT + LIST_WIDTH && mouseY >= y && mouseY <= y + ROW_HEIGHT - 2) {
                graphics.setComponentTooltipForNextFrame(this.font, List.of(
                        option.label(),
                        Component.literal(option.entityTypeId()),
                        Component.translatable(EntityVisibilityPolicy.isVisible(
                                option.entityType(),
                                option.entityTypeId(),
                                this.workingCopy) ? "entitytracker.tooltip.current_shown" : "entitytracker.tooltip.current_hidden"),
                        defaultState), mouseX, mouseY);
            }
        }

        if (this.options.isEmpty()) {
            graphics.centeredText(this.font, Component.translatable("entitytracker.search.empty"), this.panelX + (PANEL_WIDTH / 2), this.panelY + LIST_TOP + 94, 0xFFFFC782);
        }

        // Shows a 1-based visible range; with scrollOffset 9 and 20 options, end is 18 and the
        // footer reads "10-18 / 20".
        String footer = this.options.isEmpty() ? "0 / 0" : (this.scrollOffset + 1) + "-" + end + " / " + this.options.size();
        // Right-aligned by subtracting the measured text width from the panel's right edge, less
        // an 18 px margin.
        graphics.text(this.font, Component.literal(footer), this.panelX + PANEL_WIDTH - this.font.width(footer) - 18, this.panelY + PANEL_HEIGHT - 24, 0xFFCDD7E1);
    }

    /**
     * The last offset that still fills the window; 20 options give 11, and nine or fewer give 0.
     */
    private int maxScrollOffset() {
        return Math.max(0, this.options.size() - VISIBLE_ROWS);
    }

    private List<EntityTypeOption> filteredOptions(List<EntityTypeOption> sourceOptions) {
        // Strips and lowercases the query with Locale.ROOT so matching does not depend on the
        // user's locale; a query of only whitespace returns the source list unchanged.
        String normalizedQuery = this.searchQuery.strip().toLowerCase(Locale.ROOT);
        if (normalizedQuery.isEmpty()) {
            return sourceOptions;
        }
        return sourceOptions.stream()
                .filter(option -> matches(option, normalizedQuery))
                .toList();
    }

    /**
     * Case-insensitive substring match against either the display label or the entity type id.
     */
    private boolean matches(EntityTypeOption option, String normalizedQuery) {
        return option.label().getString().toLowerCase(Locale.ROOT).contains(normalizedQuery)
                || option.entityTypeId().toLowerCase(Locale.ROOT).contains(normalizedQuery);
    }

    /**
     * Text that fits is returned as is; otherwise it is cut to maxWidth minus the width of "..."
     * and the ellipsis is appended, so the result stays within maxWidth.
     */
    private String clipped(String text, int maxWidth) {
        if (this.font.width(text) <= maxWidth) {
            return text;
        }
        // Math.max keeps the width passed to plainSubstrByWidth from going negative when maxWidth
        // is smaller than the ellipsis.
        return this.font.plainSubstrByWidth(text, Math.max(0, maxWidth - this.font.width("..."))) + "...";
    }

    /**
     * Shared base for the custom widgets: activation by mouse or keyboard runs onPress with a
     * click sound, and narration reads a fixed label.
     */
    private abstract static class BasePanelWidget extends AbstractWidget {
        private final Runnable onPress;
        private final Component narrationLabel;

        protected BasePanelWidget(int x, int y, int width, int height, Component message, Component narrationLabel,
                Runnable onPress) {
            super(x, y, width, height, message);
            this.onPress = onPress;
            this.narrationLabel = narrationLabel;
        }

        @Override
        public void onClick(MouseButtonEvent event, boolean doubleClick) {
            // Inactive widgets swallow clicks without a sound or an action.
            if (!this.active) {
                return;
            }
            this.playDownSound(Minecraft.getInstance().getSoundManager());
            this.onPress.run();
        }

        @Override
        public boolean keyPressed(KeyEvent event) {
            if (this.active && this.isFocused()) {
                // Only Enter, keypad Enter and Space activate a focused widget; other keys return
                // false so the screen can still handle them.
                if (event.key() != GLFW.GLFW_KEY_ENTER
                        && event.key() != GLFW.GLFW_KEY_KP_ENTER
                        && event.key() != GLFW.GLFW_KEY_SPACE) {
                    return false;
                }
                this.playDownSound(Minecraft.getInstance().getSoundManager());
                this.onPress.run();
                return true;
            }
            return false;
        }

        @Override
        protected void updateWidgetNarration(NarrationElementOutput output) {
            // Narration always uses the label given at construction; because every change triggers
            // a rebuild, that label matches the drawn state.
            output.add(NarratedElementType.TITLE, this.narrationLabel);
        }
    }

    /**
     * Switch-style toggle; enabled is fixed per instance and only changes when the screen
     * rebuilds.
     */
    private static final class PremiumToggleWidget extends BasePanelWidget {
        private final Component subtitle;
        private final boolean enabled;
        private final boolean compact;

        private PremiumToggleWidget(int x, int y, int width, int height, Component label, Component subtitle,
                boolean enabled, boolean compact, Runnable onPress) {
            super(x, y, width, height, label, narration(label, subtitle, enabled), onPress);
            this.subtitle = subtitle;
            this.enabled = enabled;
            this.compact = compact;
        }

        @Override
        protected void extractWidgetRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY,
                float partialTick) {
            if (!this.compact) {
                // An inactive toggle uses the idle surface color and never shows the hover color.
                int surface = !this.active ? COLOR_TOGGLE_SURFACE : this.isHoveredOrFocused() ? COLOR_TOGGLE_HOVER : COLOR_TOGGLE_SURFACE;
                graphics.fill(this.getX(), this.getY(), this.getRight(), this.getBottom(), surface);
                graphics.outline(this.getX(), this.getY(), this.getWidth(), this.getHeight(), COLOR_TOGGLE_BORDER);
            }
            int trackWidth = this.compact ? 40 : 46;
            int trackHeight = this.compact ? 14 : 16;
            // Compact toggles center the track; a 72 px wide one with a 40 px track puts it at x +
            // 16. Full toggles place the track 10 px from the right edge.
            int trackX = this.compact ? this.getX() + (this.getWidth() - trackWidth) / 2 : this.getRight() - trackWidth - 10;
            int trackY = this.getY() + (this.getHeight() - trackHeight) / 2;
            int trackFill = this.enabled ? COLOR_TRACK_ON : COLOR_TRACK_OFF;
            int trackEdge = this.enabled ? COLOR_TRACK_ON_EDGE : COLOR_TRACK_OFF_EDGE;
            if (this.compact && this.isHoveredOrFocused()) {
                graphics.outline(trackX - 2, trackY - 2, trackWidth + 4, trackHeight + 4, 0xAA5E7590);
            }
            graphics.fill(trackX, trackY, trackX + trackWidth, trackY + trackHeight, trackFill);
            graphics.outline(trackX, trackY, trackWidth, trackHeight, trackEdge);
            int thumbSize = this.compact ? 10 : 12;
            // The thumb sits 2 px inside the right end when enabled, for example trackX + 28 for
            // the compact 40 px track, and 2 px inside the left end when disabled.
            int thumbX = this.enabled ? trackX + trackWidth - thumbSize - 2 : trackX + 2;
            int thumbY = trackY + (trackHeight - thumbSize) / 2;
            // The shadow is the thumb square shifted 1 px down and right, drawn first so the thumb
            // covers most of it.
            graphics.fill(thumbX + 1, thumbY + 1, thumbX + thumbSize + 1, thumbY + thumbSize + 1, COLOR_THUMB_SHADOW);
            graphics.fill(thumbX, thumbY, thumbX + thumbSize, thumbY + thumbSize, COLOR_THUMB);
            graphics.outline(thumbX, thumbY, thumbSize, thumbSize, this.enabled ? 0xFFB9FFD0 : 0xFF9DB1C6);
            if (!this.compact) {
                graphics.text(Minecraft.getInstance().font, this.getMessage(), this.getX() + 10, this.getY() + 4, COLOR_TEXT);
                graphics.text(Minecraft.getInstance().font, this.subtitle, this.getX() + 10, this.getY() + 14, COLOR_MUTED);
            }
        }

        /**
         * Builds the spoken text as the label, then the subtitle only if it is not blank, then the
         * enabled or disabled state.
         */
        private static Component narration(Component label, Component subtitle, boolean enabled) {
            MutableComponent narration = label.copy();
            if (!subtitle.getString().isBlank()) {
                narration.append(Component.literal(" ")).append(subtitle);
            }
            return narration.append(Component.literal(" "))
                    .append(Component.translatable(enabled ? "entitytracker.state.enabled" : "entitytracker.state.disabled"));
        }
    }

    /**
     * Plain text button; the shorter constructor uses the message as its narration label as well.
     */
    private static class SurfaceActionWidget extends BasePanelWidget {
        private final boolean emphasized;

        private SurfaceActionWidget(int x, int y, int width, int height, Component message, boolean emphasized,
                Runnable onPress) {
            this(x, y, width, height, message, message, emphasized, onPress);
        }

        private SurfaceActionWidget(int x, int y, int width, int height, Component message, Component narrationLabel,
                boolean emphasized, Runnable onPress) {
            super(x, y, width, height, message, narrationLabel, onPress);
            this.emphasized = emphasized;
        }

        @Override
        protected void extractWidgetRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY,
                float partialTick) {
            // The emphasized flag picks a different pair of colors, and the hover color replaces
            // the idle one in either style.
            int background = this.emphasized ? 0xCC213547 : COLOR_TOGGLE_SURFACE;
            if (this.isHoveredOrFocused()) {
                background = this.emphasized ? 0xDD29445C : COLOR_TOGGLE_HOVER;
            }
            graphics.fill(this.getX(), this.getY(), this.getRight(), this.getBottom(), background);
            graphics.outline(this.getX(), this.getY(), this.getWidth(), this.getHeight(), COLOR_TOGGLE_BORDER);
            graphics.centeredText(Minecraft.getInstance().font, this.getMessage(), this.getX() + this.getWidth() / 2, this.getY() + 8, COLOR_TEXT);
        }
    }

    /**
     * Square button showing a literal X; the narration label also serves as its hover tooltip.
     */
    private static final class CloseIconWidget extends SurfaceActionWidget {
        private CloseIconWidget(int x, int y, int width, int height, Component narrationLabel, Runnable onPress) {
            super(x, y, width, height, Component.literal("X"), narrationLabel, false, onPress);
            this.setTooltip(Tooltip.create(narrationLabel));
        }

        @Override
        protected void extractWidgetRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY,
                float partialTick) {
            // Centers the X vertically by treating the text as 8 px tall; an 18 px button puts the
            // text at y + 5.
            int background = this.isHoveredOrFocused() ? COLOR_TOGGLE_HOVER : COLOR_TOGGLE_SURFACE;
            graphics.fill(this.getX(), this.getY(), this.getRight(), this.getBottom(), background);
            graphics.outline(this.getX(), this.getY(), this.getWidth(), this.getHeight(), COLOR_TOGGLE_BORDER);
            graphics.centeredText(Minecraft.getInstance().font, this.getMessage(), this.getX() + this.getWidth() / 2,
                    this.getY() + (this.getHeight() - 8) / 2, COLOR_TEXT);
        }
    }
}
