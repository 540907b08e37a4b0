/*
 * Plays a frame-indexed animation: tileIndices maps an animation index and a frame index to a row
 * of the sprite group, and draw renders that row at an offset, optionally followed by four colored
 * box overlays. setAnimationFrame sets the position, and advanceOnce or advanceLooping step it
 * within the current animation. All five tables need a row per animation and an entry per frame,
 * because draw indexes each of them with the same pair.
 */
import javax.microedition.lcdui.Graphics;

public class AnimatedSprite extends RenderableNode {

    public boolean inView = true;
    public int tag = 0;
    public SpriteGroup tiles;
    public HitBoxGroup hitBoxes;
    public int[][] tileIndices;
    public int[][] greenBoxIds;
    public int[][] redBoxIds;
    public int[][] blueBoxIds;
    public int[][] whiteBoxIds;
    public int animIndex = 0;
    public int frameIndex = 0;
    public byte rotation = 0;
    public int worldX = 0;
    public int worldY = 0;

    static {
        byte[][] rotationTile = {
            //0 1 2 3 4 5 6 7
            new byte[]{0, 2, 1, 3, 6, 5, 4, 7},
            new byte[]{2, 0, 3, 1, 4, 7, 6, 5},
            new byte[]{1, 3, 0, 2, 7, 4, 5, 6},
            new byte[]{3, 1, 2, 0, 5, 6, 7, 4},

            new byte[]{6, 7, 4, 5, 3, 0, 2, 1},
            new byte[]{5, 4, 7, 6, 0, 3, 1, 2},
            new byte[]{4, 5, 6, 7, 1, 2, 0, 3},
            new byte[]{7, 6, 5, 4, 2, 1, 3, 0},};
    }

    /**
     * boxIds is stored as the frame table, and the four color tables give a box row in hitBoxes
     * for each frame.
     */
    public AnimatedSprite(SpriteGroup group, HitBoxGroup boxGroup, int[][] boxIds, int[][] green, int[][] red, int[][] blue, int[][] white) {
        tiles = group;
        hitBoxes = boxGroup;
        tileIndices = boxIds;
        greenBoxIds = green;
        redBoxIds = red;
        blueBoxIds = blue;
        whiteBoxIds = white;
    }

    /**
     * Shares the tables and groups by reference and copies rotation. The frame position, world
     * position, tag and inView keep their field defaults.
     */
    public AnimatedSprite(AnimatedSprite that) {
        tiles = that.tiles;
        hitBoxes = that.hitBoxes;
        tileIndices = that.tileIndices;
        greenBoxIds = that.greenBoxIds;
        redBoxIds = that.redBoxIds;
        blueBoxIds = that.blueBoxIds;
        whiteBoxIds = that.whiteBoxIds;
        rotation = that.rotation;
    }

    public final void setAnimationFrame(int myAnimIndex, int myAnimFrame) {
        // The short casts wrap large values, e.g. 70000 becomes 4464.
        animIndex = (short) myAnimIndex;
        frameIndex = (short) myAnimFrame;
    }

    public final boolean advanceOnce() {
        // While paused the frame holds and false is returned. Otherwise the index stops at the
        // last frame, and the step that would pass it returns true, e.g. with 30 frames a step
        // from 29 to 30 sets it back to 29 and returns true.
        if (GameMIDlet.paused) {
            return false;
        }
        frameIndex++;
        if (frameIndex >= tileIndices[animIndex].length) {
            frameIndex = tileIndices[animIndex].length - 1;
            return true;
        }
        return false;
    }

    public final void advanceLooping() {
        // Wraps to 0 after the last frame and does not check the pause flag.
        frameIndex++;
        frameIndex %= tileIndices[animIndex].length;
    }

    public void draw(Graphics g,int offsetX, int offsetY) {
        // inView hides everything, while visible below hides only the sprite and leaves the
        // debug boxes.
        if (inView) {
            if (visible) {
                this.tiles.drawGroup(g, this.tileIndices[this.animIndex][this.frameIndex], offsetX, offsetY);
            }
            // Each color draws the box row that its table gives for the current animation and
            // frame.
            if (this.debugDrawEnabled && verbose) {
                hitBoxes.drawParts(g, this.greenBoxIds[this.animIndex][this.frameIndex], offsetX, offsetY, 0xFF00FF00);
                hitBoxes.drawParts(g, this.redBoxIds[this.animIndex][this.frameIndex], offsetX, offsetY, 0xFFFF0000);
                hitBoxes.drawParts(g, this.blueBoxIds[this.animIndex][this.frameIndex], offsetX, offsetY, 0xFF0000FF);
                hitBoxes.drawParts(g, this.whiteBoxIds[this.animIndex][this.frameIndex], offsetX, offsetY, 0xFFFFFFFF);
            }
        }
    }

}
