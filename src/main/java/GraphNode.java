/*
 * A point with a Vector of linked nodes. drawLinks strokes a gray line to each link and then a 4
 * by 4 square centered on the point, all shifted by the offset.
 */
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class GraphNode extends GameUtil {
    public int x = 0;
    public int y = 0;
    public Vector links = new Vector();
    
    public GraphNode(int x, int y) {
        this.x = x;
        this.y = y;
    }
    
    public final void drawLinks(Graphics g,int offsetX, int offsetY) {
        g.setColor( 0xFF808080);
        for (int i = 0; i < this.links.size(); i++) {
            // An entry that fails the cast is skipped.
            try {
                GraphNode other = (GraphNode)this.links.elementAt( i);
                g.drawLine(this.x + offsetX, this.y + offsetY, other.x + offsetX, other.y + offsetY);
            }
            catch (Exception e) {
            }
        }
        g.fillRect(this.x - 2 + offsetX, this.y - 2 + offsetY, 4, 4);
    }
}
