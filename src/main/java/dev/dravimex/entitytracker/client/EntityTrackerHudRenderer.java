/*
 * Draws the entity count panel in the top-right corner. It reads the shared state's sorted
 * snapshots each frame and draws nothing when there is no player, the HUD is off or the list is
 * empty. It fits rows to the screen height, using at most two columns. Each row shows an icon, a
 * clipped label and a right-aligned count.
 */
package dev.dravimex.entitytracker.client;

import dev.dravimex.entitytracker.model.EntityCountSnapshot;

import java.util.List;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public final class EntityTrackerHudRenderer {
    private static final int PANEL_PADDING = 6;
    private static final int ROW_HEIGHT = 18;
    private static final int HEADER_HEIGHT = 16;
    private static final int COLUMN_WIDTH = 164;
    private static final int GAP = 8;

    private EntityTrackerHudRenderer() {
    }

    public static void render(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        Minecraft client = Minecraft.getInstance();
        if (client.player == null || client.font == null) {
            return;
        }

        EntityTrackerState state = EntityTrackerClient.state();
        if (!state.hudEnabled()) {
            return;
        }

        List<EntityCountSnapshot> snapshots = state.snapshots();
        if (snapshots.isEmpty()) {
            return;
        }

        int screenWidth = client.getWindow().getGuiScaledWidth();
        int screenHeight = client.getWindow().getGuiScaledHeight();
        // 40 pixels of margin plus the header are reserved. E.g. a scaled height of 240 gives (240
        // - 40 - 16) / 18 = 10 rows, and at least 1 even on tiny screens.
        int maxRowsPerColumn = Math.max(1, (screenHeight - 40 - HEADER_HEIGHT) / ROW_HEIGHT);
        int rowsPerColumn = Math.min(maxRowsPerColumn, snapshots.size());
        // At most two columns, then rows are balanced. E.g. 13 entries with 10 rows max give 2
        // columns of 7. Entries past two full columns are left out.
        int columns = snapshots.size() > rowsPerColumn ? 2 : 1;
        // Ceiling division splits the entries evenly across the chosen columns.
        rowsPerColumn = Math.min(rowsPerColumn, (snapshots.size() + columns - 1) / columns);

        // One column gives 164 + 12 = 176 pixels; two give 164 * 2 + 8 + 12 = 348.
        int panelWidth = columns * COLUMN_WIDTH + (columns - 1) * GAP + PANEL_PADDING * 2;
        int panelHeight = HEADER_HEIGHT + rowsPerColumn * ROW_HEIGHT + PANEL_PADDING * 2;
        // Anchored to the right edge with an 8-pixel margin.
        int left = screenWidth - panelWidth - 8;
        int top = 8;

        graphics.fill(left, top, left + panelWidth, top + panelHeight, 0xB0101620);
        graphics.outline(left, top, panelWidth, panelHeight, 0xCC425466);
        graphics.text(client.font, Component.translatable("entitytracker.hud.title"), left + PANEL_PADDING, top + PANEL_PADDING - 1, 0xFFFFFFFF);

        // Fills column by column: with 7 rows, index 7 lands at column 1, row 0.
        for (int index = 0; index < Math.min(snapshots.size(), columns * rowsPerColumn); index++) {
            int column = index / rowsPerColumn;
            int row = index % rowsPerColumn;
            int rowX = left + PANEL_PADDING + column * (COLUMN_WIDTH + GAP);
            int rowY = top + PANEL_PADDING + HEADER_HEIGHT + row * ROW_HEIGHT;
            renderRow(client, graphics, snapshots.get(index), rowX, rowY);
        }
    }

    private static void renderRow(Minecraft client, GuiGraphicsExtractor graphics, EntityCountSnapshot snapshot, int x, int y) {
        // Background strip is 16 pixels tall, matching the 16x16 icon area.
        graphics.fill(x, y - 1, x + COLUMN_WIDTH, y + 15, 0x40212A36);

        if (!snapshot.iconStack().isEmpty()) {
            graphics.item(snapshot.iconStack(), x + 1, y);
        } else if (snapshot.fallbackTexture() != null) {
            graphics.blit(snapshot.fallbackTexture(), x + 1, y, x + 17, y + 16, 0.0F, 1.0F, 0.0F, 1.0F);
        }

        // 58 pixels are kept free for the icon on the left and the count on the right.
        String label = clip(client, snapshot.label().getString(), COLUMN_WIDTH - 58);
        graphics.text(client.font, Component.literal(label), x + 22, y + 4, 0xFFFFFFFF);

        String count = Integer.toString(snapshot.count());
        // Right-aligned 4 pixels inside the column edge, measured from the count's rendered width.
        graphics.text(client.font, Component.literal(count), x + COLUMN_WIDTH - client.font.width(count) - 4, y + 4, 0xFF9BD5FF);
    }

    private static String clip(Minecraft client, String text, int maxWidth) {
        if (client.font.width(text) <= maxWidth) {
            return text;
        }
        // Room is reserved for the "..." suffix; Math.max stops a negative width when the limit is
        // narrower than the ellipsis.
        return client.font.plainSubstrByWidth(text, Math.max(0, maxWidth - client.font.width("..."))) + "...";
    }
}
