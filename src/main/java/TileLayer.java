/*
 * Draws a grid of tile ids from a sprite group one cell at a time, with an optional hit-box
 * overlay taken from a second group. The caller supplies the pixel position and the cell. Some
 * methods also take an animation frame, which is wrapped by the length of the tile's frame list.
 */
import javax.microedition.lcdui.Graphics;

/**
 * A negative tile id selects the animated frame list at tileset.tiles[-id]. A non-negative id is
 * drawn as a static group.
 */
public final class TileLayer extends RenderableNode {
    public int tileWidth;
    public int tileHeight;
    public SpriteGroup tileset;
    public HitBoxGroup overlay;
    public short[][] tileIds;
    public short[][] overlayIds;
    public boolean flagged;
    public boolean mirrored;
    public int pixelWidth;
    public int pixelHeight;

    public TileLayer(SpriteGroup tileset, HitBoxGroup overlay, int tileWidth, int tileHeight, short[][] tileIds, short[][] overlayIds, boolean mirrored, boolean flagged) {
        this.flagged = flagged;
        this.mirrored = mirrored;
        this.tileset = tileset;
        this.overlay = overlay;
        this.tileIds = tileIds;
        this.overlayIds = overlayIds;
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
        // Width comes from the first row's length, so the grid must be non-empty and is read as
        // rectangular. For example, 20 columns of 16-pixel tiles give 320.
        this.pixelWidth = this.tileIds[0].length * this.tileWidth;
        this.pixelHeight = this.tileIds.length * this.tileHeight;
    }

    public final int getColumns() {
        return this.tileIds[0].length;
    }

    public final int getRows() {
        return this.tileIds.length;
    }

    /**
     * Static ids are always open. An animated id is open only when its list has more than one
     * frame and the entries at frameX and frameY, each taken modulo the list length, are equal.
     * With 3 frames, frameX 4 and frameY 1 both pick entry 1.
     */
    public final boolean isTileOpen(int frameX, int frameY, int col, int row) {
        if (this.tileIds[row][col] >= 0) {
            return true;
        } else if (this.tileset.tiles[-this.tileIds[row][col]].length <= 1 || this.tileset.tiles[-this.tileIds[row][col]][frameX % this.tileset.tiles[-this.tileIds[row][col]].length] != this.tileset.tiles[-this.tileIds[row][col]][frameY % this.tileset.tiles[-this.tileIds[row][col]].length]) {
            return false;
        } else {
            return true;
        }
    }

    public final void drawTile(Graphics g, int x, int y, int col, int row) {
        if (this.tileIds[row][col] >= 0) {
            this.tileset.drawGroupAt(g, this.tileIds[row][col], x, y);
        } else {
            // Animated tiles are drawn at their first frame here.
            this.tileset.drawFrame(g, -this.tileIds[row][col], 0, x, y);
        }

        // The overlay is drawn only in verbose mode and only for overlay ids above zero.
        if (GameUtil.verbose && this.overlayIds[row][col] > 0) {
            this.overlay.drawParts(g, this.overlayIds[row][col], x, y, 0xFF00FF00);
        }

    }

    /**
     * Draws animated tiles only and skips static cells.
     */
    public final void drawTileAnimated(Graphics g, int frame, int x, int y, int col, int row) {
        Shape hitBox;
        if (this.tileIds[row][col] < 0) {
            this.tileset.drawFrame(g, -this.tileIds[row][col], frame % this.tileset.tiles[-this.tileIds[row][col]].length, x, y);
        }

        if (GameUtil.verbose && this.overlayIds[row][col] > 0) {
            hitBox = this.overlay.getPart(this.overlayIds[row][col]);
            hitBox.draw(g, x, y, 0xFF00FF00);
        }

    }

    /**
     * Combines both cases: animated tiles are drawn at the given frame and static ones as groups.
     */
    public final void drawTileAt(Graphics g, int frame, int x, int y, int col, int row) {
        Shape hitBox;
        if (this.tileIds[row][col] < 0) {
            this.tileset.drawFrame(g, -this.tileIds[row][col], frame % this.tileset.tiles[-this.tileIds[row][col]].length, x, y);
        } else {
            this.tileset.drawGroupAt(g, this.tileIds[row][col], x, y);
        }

        if (GameUtil.verbose && this.overlayIds[row][col] > 0) {
            hitBox = this.overlay.getPart(this.overlayIds[row][col]);
            hitBox.draw(g, x, y, 0xFF00FF00);
        }

    }
}
