/*
 * Describes a rectangle (kind 1) or a line (kind 2) by two points relative to a drawing origin.
 * rect and line fill those points, and draw adds the origin passed in. draw paints in its color
 * argument, and the color field acts only as a switch, with 0 drawing nothing. intersects is a
 * separate overlap test on two boxes.
 */
import javax.microedition.lcdui.Graphics;

public final class Shape extends GameUtil {
    public short kind;

    public int color;

    public short x1, y1, x2, y2;

    public final void draw(Graphics g, int x, int y, int color) {
        if (this.color == 0) return;
        g.setColor(color);
        switch (kind) {
            default: return;
            case 1:
                // drawRect covers width plus one pixel, hence the minus one. For example, rect(c,
                // 2, 3, 10, 5) draws drawRect(x+2, y+3, 9, 4), spanning exactly 10 by 5 pixels.
                g.drawRect(x + x1, y + y1, x2 - x1 - 1, y2 - y1 - 1);
                break;
            case 2:
                g.drawLine(x + x1, y + y1, x + x2, y + y2);
                break;
        }
    }

    public static Shape rect(int color, int x, int y, int w, int h) {
        Shape rect = new Shape();
        rect.kind = 1;
        rect.color = color;
        // The short casts wrap any coordinate outside -32768 to 32767.
        rect.x1 = (short)x;
        rect.y1 = (short)y;
        rect.x2 = (short)(x + w);
        rect.y2 = (short)(y + h);
        return rect;
    }

    public static Shape line(int color, int x1, int y1, int x2, int y2) {
        Shape line = new Shape();
        line.kind = 2;
        line.color = color;
        line.x1 = (short)x1;
        line.y1 = (short)y1;
        line.x2 = (short)x2;
        line.y2 = (short)y2;
        return line;
    }

    /**
     * Each box is its min corner then its max corner, and the comparisons are strict. For example,
     * (0,0,10,10) and (10,0,20,10) share only an edge, so x2 <= x3 returns false.
     */
    public static final boolean intersects(int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4) {
        if (x2 <= x3 || x1 >= x4)
            return false;
        if (y2 <= y3 || y1 >= y4)
            return false;
        return true;
    }
}
