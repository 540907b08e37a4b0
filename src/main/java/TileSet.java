import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Regions are kept in parallel arrays indexed by tile number, in the order addRegion was called.
 */
public final class TileSet extends GameUtil {
  public int capacity = 0;
  public int count = 0;
  /** Image to use for drawing the tiles. */
  public Image image = null;
  /** X-coordinates of the tile regions. */
  public short[] regionX;
  /** Y-coordinates of the tile regions. */
  public short[] regionY;
  /** Widths of the tile regions. */
  public short[] regionWidth;
  /** Heights of the tile regions. */
  public short[] regionHeight;

  /** Transform values passed to drawRegion, indexed by transform number. */
  private static final short[] TRANSFORMS = { 0, 1, 2, 3, 4, 5, 6, 7 };
  /**
   * Registers an image to use as the tileset for this TileSet. Only
   * one image can be associated with a TileSet. Be sure to also call
   * {@link #addRegion} to add the dimensions of each region in
   * the order they appear in the tileset.
   * @param image the image to use as the tileset
   * @param capacity the number of regions in the tileset
   */
  public final void init(Image image, int capacity) {
    // Calling init again discards all earlier regions; capacity fixes the array size.
    this.capacity = capacity;
    this.count = 0;
    this.image = image;
    regionX = new short[this.capacity];
    regionY = new short[this.capacity];
    regionWidth = new short[this.capacity];
    regionHeight = new short[this.capacity];
  }

public final int getRegionWidth(int i){
  return regionWidth[i];
}
public final int getRegionHeight(int i){
  return regionHeight[i];
}

  /**
   * Sets the dimensions of a tile region in this TileSet.  Be sure
   * to call this for all tiles in the tileset before trying to
   * display the tileset.
   * @param x     the X-coordinate of this tile region
   * @param y     the Y-coordinate of this tile region
   * @param width     the width of this tile region
   * @param height     the height of this tile region
   * @return true while there is room for more regions
   */
  public final boolean addRegion(int x, int y, int width, int height) {
    if (count < capacity) {
      // A non-positive size becomes a 1x1 region at the origin. The slot is still used, so later
      // tiles keep their numbers.
      if (width <= 0 || height <= 0) {
        //panic case
        regionX[count] = 0;
        regionY[count] = 0;
        regionWidth[count] = 1;
        regionHeight[count] = 1;
      } else {
        // Casting to short truncates values beyond 32767.
        regionX[count] = (short)x;
        regionY[count] = (short)y;
        regionWidth[count] = (short)width;
        regionHeight[count] = (short)height;
      }
      count++;
    }
    // Once full, further calls are ignored. The call that fills the last slot already returns
    // false: with capacity 3 the results are true, true, false.
    return (count < capacity);
  }

  /**
   * Draws a tile region from this TileSet.
   * @param subTile the index of the tile region to draw.  Tile regions
   * are numbered starting at 0.
   * @param screenX the X-coordinate of the top-left corner of the tile region
   * @param screenY the Y-coordinate of the top-left corner of the tile region
   * @param transform index into the transform table
   */
  public final void drawTile(Graphics g, int subTile, int screenX,
                             int screenY, int transform) {
    try {
      // transform must be 0 to 7, the range of the drawRegion transform constants. A bad index, a
      // null image, or a region outside the image is logged and the tile skipped.
      g.drawRegion(image, regionX[subTile], regionY[subTile],
                   regionWidth[subTile], regionHeight[subTile],
                   TRANSFORMS[transform], screenX, screenY,
                   Graphics.TOP | Graphics.LEFT);
    } catch (RuntimeException e) {
      // catch null row and other stupid stuff
      log("Null Tile at " + subTile);
    }
  }
}
