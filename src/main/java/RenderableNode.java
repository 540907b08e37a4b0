/**
 * Base node carrying visibility and debug-draw flags; debug drawing starts enabled with color
 * 0xFF00FF00.
 */
public class RenderableNode extends GameUtil {

    public boolean visible = true;
    public boolean debugDrawEnabled;


    public int debugColor;
    private PlayerState owner = null;


    public RenderableNode() {
        hashCode();
        debugDrawEnabled = true;
        debugColor = 0xFF00FF00;
    }



}
