/*
 * Holds up to a fixed number of shapes, with columns counting those added and rows holding the
 * capacity. Each added shape gets its own one-entry tile row, so row i names part i, and drawParts
 * draws every part that a row lists.
 */
import javax.microedition.lcdui.Graphics;

public final class HitBoxGroup extends TileMap {
    public Shape[] parts;
    
    public HitBoxGroup(int maxVertices) {
        this.columns = 0;
        this.rows = (short) maxVertices;
        this.parts = new Shape[maxVertices];
        this.tiles = new int[maxVertices][];
    }
    
    public final void addBox(int partType, int x1, int y1, int x2, int y2) {
        Shape poly = Shape.rect(partType, x1, y1, x2, y2);
        addPart( poly);
    }
    
    public final void addMirroredBox(int partType, int x1, int y1, int x2, int y2) {
        Shape poly = Shape.line(partType, x1, y1, x2, y2);
        addPart( poly);
    }
    
    private void addPart(Shape poly) {
        // Beyond capacity the shape is logged and dropped.
        if (this.columns >= this.rows) {
            GameUtil.log("Out of Max CD Count !");
            return;
        }
        this.parts[this.columns] = poly;
        // A null shape still takes a slot but leaves the bounds unchanged.
        if (poly != null) {
            expandBounds( poly.x1, poly.y1, poly.x2, poly.y2);
        }
        this.tiles[this.columns] = new int[]{this.columns};
        this.columns++;
    }
    
    public final Shape getPart(int idx) {
        return this.parts[idx];
    }
    
    public final void drawParts(Graphics g,int idx, int x, int y, int color) {
        for (int i = this.tiles[idx].length - 1; i >= 0; --i) {
            this.parts[this.tiles[idx][i]].draw(g, x, y, color);
        }
    }
}
