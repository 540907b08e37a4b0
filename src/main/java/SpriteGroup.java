import javax.microedition.lcdui.Graphics;

public final class SpriteGroup extends TileMap
{


	public TileSet drawer;
	public short[] offsetX;		// the x position to draw this tile column
	public short[] offsetY;		// the y position to draw this tile column
	public short[] widths;		// the width of each frame, determined at creation time
	public short[] heights;		// the height of each frame, determined at creation time
	public short[] frameIds;		// the index of the frame for this tile
	public byte[] flags;		// will be set to one of Sprite.TRANS_NONE

	// Sprite.TRANS_NONE, Sprite.TRANS_ROT90,
	// Sprite.TRANS_ROT180, Sprite.TRANS_ROT270, Sprite.TRANS_MIRROR,
	// Sprite.TRANS_MIRROR_ROT90, Sprite.TRANS_MIRROR_ROT180,
	// Sprite.TRANS_MIRROR_ROT270

	public SpriteGroup(int count, TileSet tileSet)
	{
		drawer = tileSet;

		// rows holds the capacity and columns counts the frames added so far.
		rows = (short) count;
		columns = 0;
		frameIds = new short[count];
		flags = new byte[count];
		widths = new short[count];
		heights = new short[count];
		offsetX = new short[count];
		offsetY = new short[count];
		tiles = new int[count][];
	}

	/**
	 * Appends the image associated with index to this sprite's image array at
	 * (xOffset, yOffset) and with transformFlags. The size of the array
	 * increments by one each time this method is called and the x and y offset
	 * of the tile is stored for later drawing. This is how the sprite uses each
	 * image along with its xOffset and yOffset to compose a collage for
	 * drawing.
	 */
	public final void addFrame(int xOffset, int yOffset, 
			int index, int transformFlags)
	{
		if (columns >= rows)
		{
			GameUtil.log("Out Of Animate Max Count !");
			return;
		}

		if (columns < rows)
		{
			// Values are cast to short, and flags to byte, so values outside those ranges wrap.
			frameIds[columns] = (short) index;
			widths[columns] = (short)(drawer.getRegionWidth(index));
			heights[columns] = (short)(drawer.getRegionHeight(index));
			offsetX[columns] = (short) xOffset;
			offsetY[columns] = (short) yOffset;
			flags[columns] = (byte) transformFlags;
			switch (transformFlags)
			{
				// transforms 0 to 3 keep the frame's width and height
				case 0 :
				case 1 :
				case 2 :
				case 3 :
					widths[columns] = (short)(drawer.getRegionWidth(index));
					heights[columns] = (short)(drawer.getRegionHeight(index));
					break;
				// transforms 4 to 7 rotate by 90 or 270 degrees, so width and height swap
				case 4 :
				case 5 :
				case 6 :
				case 7 :
					widths[columns] = (short)(drawer.getRegionHeight(index));
					heights[columns] = (short)(drawer.getRegionWidth(index));
					break;
				// Any other flag keeps the size set just above.
				default :
					break;
			}
			// update bounds as necessary
			expandBounds(offsetX[columns], offsetY[columns], 
					offsetX[columns] + widths[columns], offsetY[columns] + heights[columns]);
			// Each group index i holds only frame i.
			tiles[columns] = new int[] {columns};
			columns++;
		}
	}

	public final void drawGroup(Graphics g, int index, int x, int y)
	{
		int length = tiles[index].length;

		// Drawing runs from last to first, so entry 0 ends up on top.
		for (int i = length - 1; i >= 0; --i)
		{
			drawer.drawTile(g, frameIds[tiles[index][i]], x + offsetX[tiles[index][i]], 
					y + offsetY[tiles[index][i]], flags[tiles[index][i]]);
		}
	}

	public final void drawGroupAt(Graphics g, int index, int x, int y)
	{
		int length = tiles[index].length;

		for (int i = length - 1; i >= 0; --i)
		{
			// This ignores the stored offsets, so every entry is drawn at (x, y).
			drawer.drawTile(g, frameIds[tiles[index][i]], x, y, flags[tiles[index][i]]);
		}
	}

	public final void drawFrame(Graphics g, int index, int fIndex, int x, int y)
	{
		// fIndex is a position within tiles[index], not a frame id.
		drawer.drawTile(g, frameIds[tiles[index][fIndex]], x, y, flags[tiles[index][fIndex]]);
	}

}
