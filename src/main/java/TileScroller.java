/*
 * Scrolls a rectangular view over a tile map and draws it. Without wrap, paint draws every visible
 * tile straight to the target each frame. With wrap, the constructor fills an off-screen buffer
 * one tile larger than the view, scrollBy redraws only the columns and rows a move exposes, and
 * paint copies the buffer out in up to four pieces because its origin moves circularly. scrollBy
 * is the only method here that changes scrollX and scrollY; centerOn and moveTowards go through
 * it, and xDone and yDone persist across moveTowards calls until resetFlags clears them.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class TileScroller extends RenderableNode {
	public int viewX;
	public int viewY;
	public int viewWidth;
	public int viewHeight;
	/**
	 * Without wrap this is one more than the whole tiles in the view, so a tile cut by a partial
	 * scroll still fills each edge; with wrap the buffer adds that spare column instead.
	 */
	private int viewCols;
	private int viewRows;
	/**
	 * World pixel position of the view's top-left corner.
	 */
	public int scrollX;
	public int scrollY;
	public TileLayer map;
	public Image backImage;
	public Graphics backGraphics;
	public boolean wrap;
	public int tileWidth;
	public int tileHeight;
	public int bufferWidth;
	public int bufferHeight;
	public int bufferCols;
	public int bufferRows;
	public int mapWidth;
	public int mapHeight;
	public int mapCols;
	public int mapRows;
	public int maxStep = 15;
	public int prevScrollX;
	public int prevScrollY;
	/**
	 * Set by moveTowards when its leading axis stops moving.
	 */
	public boolean xDone = false;
	public boolean yDone = false;
	/**
	 * Where the view's top-left sits inside backImage, as a pixel offset and as a column and row;
	 * scrollBy keeps these in step with the scroll.
	 */
	private int bufOffsetX;
	private int bufOffsetY;
	private int bufColStart;
	private int bufRowStart;
	/**
	 * Scroll position wrapped into the map, in pixels and as the map column and row under the
	 * view's top-left.
	 */
	private int mapPixelX;
	private int mapPixelY;
	private int mapColStart;
	private int mapRowStart;
	private int pixelRemX;
	private int pixelRemY;

	public TileScroller(int x, int y, int w, int h, TileLayer map, boolean wrap, int debugColor) {
		this.viewX = x;
		this.viewY = y;
		this.viewWidth = w;
		this.viewHeight = h;
		this.map = map;
		this.tileWidth = map.tileWidth;
		this.tileHeight = map.tileHeight;
		this.mapCols = this.map.getColumns();
		this.mapRows = this.map.getRows();
		this.mapWidth = this.map.pixelWidth;
		this.mapHeight = this.map.pixelHeight;
		this.wrap = wrap;
		this.debugColor = debugColor;
		if (!this.wrap) {
			// Rounds down to whole tiles: w 100 with 16-pixel tiles gives 96, six tiles, and
			// viewCols 7.
			this.viewWidth = w - (w % this.tileWidth);
			this.viewHeight = h - (h % this.tileHeight);
			if (this.viewWidth > this.mapWidth) {
				this.viewWidth = this.mapWidth;
			}
			if (this.viewHeight > this.mapHeight) {
				this.viewHeight = this.mapHeight;
			}
			this.viewCols = (this.viewWidth / this.tileWidth) + 1;
			this.viewRows = (this.viewHeight / this.tileHeight) + 1;
		} else {
			this.viewWidth = w - (w % this.tileWidth);
			this.viewHeight = h - (h % this.tileHeight);
			// Keeps the view a tile smaller than the map so the buffer never has more columns than
			// the map: a 160-pixel map with 16-pixel tiles gives a 144-pixel view and 10 buffer
			// columns.
			if (this.viewWidth + this.tileWidth > this.mapWidth) {
				this.viewWidth = this.mapWidth - this.tileWidth;
			}
			if (this.viewHeight + this.tileHeight > this.mapHeight) {
				this.viewHeight = this.mapHeight - this.tileHeight;
			}
			this.viewCols = this.viewWidth / this.tileWidth;
			this.viewRows = this.viewHeight / this.tileHeight;
			this.bufferCols = this.viewCols + 1;
			this.bufferRows = this.viewRows + 1;
			this.bufferWidth = this.bufferCols * this.tileWidth;
			this.bufferHeight = this.bufferRows * this.tileHeight;
			this.backImage = Image.createImage(this.bufferWidth, this.bufferHeight);
			GameUtil.log("Create BackBuffer : " + this.bufferWidth + " x " + this.bufferHeight);
			this.backGraphics = this.backImage.getGraphics();
			
			this.backGraphics.setColor(this.debugColor);
			this.backGraphics.fillRect(0, 0, this.bufferWidth, this.bufferHeight);
			
			// All offsets start at zero, matching the initial scroll, so buffer cell (col, row)
			// holds map tile (col, row) as the loop below draws it.
			this.bufOffsetX = this.bufOffsetY =
			this.bufColStart = this.bufRowStart =
			this.mapPixelX = this.mapPixelY =
			this.mapColStart = this.mapRowStart =
			this.pixelRemX = this.pixelRemY = 0;
			
			for (int row = 0; row < this.bufferRows; row++) {
				for (int col = 0; col < this.bufferCols; col++) {
					this.map.drawTile(this.backGraphics, col * this.tileWidth, row * this.tileHeight, col, row);
				}
			}
		}
	}

	/**
	 * Places the world point at the middle of Scene, not of this view. The shift goes through
	 * scrollBy, so its clamping applies.
	 */
	public final void centerOn(int worldX, int worldY) {
		this.scrollBy(
			worldX - this.scrollX - (Scene.screenWidth >> 1),
			worldY - this.scrollY - (Scene.screenHeight >> 1)
		);
	}

	public final void scrollBy(int dx, int dy) {
		int actualDx = 0;
		int actualDy = 0;

		// When the map is flagged the whole move is taken unclamped, so the scroll may go below
		// zero or past the map.
		if (this.map.flagged) {
			this.scrollX += (actualDx = dx);
			this.scrollY += (actualDy = dy);
		} else {
			// Otherwise the move is cut at the map edges: with mapWidth 320, viewWidth 144,
			// scrollX 170 and dx 20, actualDx is 320 - 314 = 6.
			if(this.scrollX + dx < 0) {
				actualDx = 0 - this.scrollX;
			} else if (this.scrollX + dx + this.viewWidth > this.mapWidth) {
				actualDx = this.mapWidth - (this.scrollX + this.viewWidth);
			} else {
				actualDx = dx;
			}

			if (this.scrollY + dy < 0) {
				actualDy = 0 - this.scrollY;
			} else if (this.scrollY + dy + this.viewHeight > this.mapHeight) {
				actualDy = this.mapHeight - (this.scrollY + this.viewHeight);
			} else {
				actualDy = dy;
			}

			this.scrollX += actualDx;
			this.scrollY += actualDy;
		}

		// wrapping
		if (this.wrap) {
			//horizontal scroll
			if (actualDx != 0) {
				int direction = actualDx < 0 ? -1 : 1;
				int totalWidthToDraw = Math.abs(actualDx);
				// One column more than the whole tiles moved, since a partial move still exposes a
				// new edge column; capped at bufferCols. A move of 20 with 16-pixel tiles redraws
				// 2 columns.
				int colsToDraw = totalWidthToDraw / this.tileWidth + 1 >= this.bufferCols
					? this.bufferCols
					: totalWidthToDraw / this.tileWidth + 1;

				this.mapPixelX = MathUtil.wrapIndex(this.scrollX, 0, this.mapWidth);
				// Because bufferWidth is a whole number of tiles, wrapping the scroll by it yields
				// the buffer column that shows the view's left edge.
				this.bufOffsetX = MathUtil.wrapIndex(this.scrollX, 0, this.bufferWidth);

				this.mapColStart = MathUtil.wrapIndex(this.mapPixelX / this.tileWidth, 0, this.mapCols);
				this.bufColStart = MathUtil.wrapIndex(this.bufOffsetX / this.tileWidth, 0, this.bufferCols);
				this.pixelRemX = this.mapPixelX % this.tileWidth;

				// Moving right, the exposed column lies viewCols past the left one; moving left,
				// it is the left column itself, and the loop draws back from that edge: with
				// bufColStart 3, viewCols 9 and 10 buffer columns, a rightward move draws buffer
				// column 2, then 1.
				int startCol = MathUtil.wrapIndex(this.mapColStart, direction > 0 ? this.viewCols : 0, this.mapCols);
				int startRow = MathUtil.wrapIndex(this.mapRowStart, 0, this.mapRows);
				int bufferStartCol = MathUtil.wrapIndex(this.bufColStart, direction > 0 ? this.viewCols : 0, this.bufferCols);
				int bufferStartRow = MathUtil.wrapIndex(this.bufRowStart, 0, this.bufferRows);
	
				if (colsToDraw != 0) {
					for (int i = 0; i < colsToDraw; i++) {
						for (int row = 0; row < this.bufferRows; row++) {
							int bufColIndex = MathUtil.wrapIndex(bufferStartCol, -direction * i, this.bufferCols);
							int bufRowIndex = MathUtil.wrapIndex(bufferStartRow, row, this.bufferRows);

							this.map.drawTile(
								this.backGraphics,
								bufColIndex * this.tileWidth,
								bufRowIndex * this.tileHeight,
								MathUtil.wrapIndex(startCol, -direction * i, this.mapCols),
								MathUtil.wrapIndex(startRow, row, this.mapRows)
							);
						}
					}
				}
			}

			// vertical scroll
			if (actualDy != 0) {
				int direction = actualDy < 0 ? -1 : 1;
				int totalHeightToDraw = Math.abs(actualDy);
				int rowsToDraw = totalHeightToDraw / this.tileHeight + 1 >= this.bufferRows
					? this.bufferRows
					: totalHeightToDraw / this.tileHeight + 1;
				
				this.mapPixelY = MathUtil.wrapIndex(this.scrollY, 0, this.mapHeight);
				this.bufOffsetY = MathUtil.wrapIndex(this.scrollY, 0, this.bufferHeight);
				
				this.mapRowStart = MathUtil.wrapIndex(this.mapPixelY / this.tileHeight, 0, this.mapRows);
				this.bufRowStart = MathUtil.wrapIndex(this.bufOffsetY / this.tileHeight, 0, this.bufferRows);
				this.pixelRemY = this.mapPixelY % this.tileHeight;

				int startRow = MathUtil.wrapIndex(this.mapRowStart, direction > 0 ? this.viewRows : 0, this.mapRows);
				// Uses mapColStart and bufColStart as the horizontal pass above just left them, so
				// a diagonal move draws the new rows at the new column position.
				int startCol = MathUtil.wrapIndex(this.mapColStart, 0, this.mapCols);
				int bufferStartRow = MathUtil.wrapIndex(this.bufRowStart, direction > 0 ? this.viewRows : 0, this.bufferRows);
				int bufferStartCol = MathUtil.wrapIndex(this.bufColStart, 0, this.bufferCols);

				if (rowsToDraw != 0) {
					for (int i = 0; i < rowsToDraw; i++) {
						for (int col = 0; col < this.bufferCols; col++) {
							int bufColIndex = MathUtil.wrapIndex(bufferStartCol, col, this.bufferCols);
							int bufRowIndex = MathUtil.wrapIndex(bufferStartRow, -direction * i, this.bufferRows);

							this.map.drawTile(
								this.backGraphics,
								bufColIndex * this.tileWidth,
								bufRowIndex * this.tileHeight,
								MathUtil.wrapIndex(startCol, col, this.mapCols),
								MathUtil.wrapIndex(startRow, -direction * i, this.mapRows)
							);
						}
					}
				}
			}
		}
	}

	public final void resetFlags() {
		this.xDone = false;
		this.yDone = false;
	}

	/**
	 * Steps the scroll at most maxStep pixels per call towards centring the point on Scene.
	 * Returns true once it has arrived or can no longer move.
	 */
	public final boolean moveTowards(int worldX, int worldY) {
		this.prevScrollX = this.scrollX;
		this.prevScrollY = this.scrollY;
	
		// How far the scroll must move for the point to sit at the middle of Scene.
		int deltaX = worldX - (Scene.screenWidth / 2) - this.scrollX;
		int deltaY = worldY - (Scene.screenHeight / 2) - this.scrollY;
		
		int xSign = deltaX > 0 ? 1 : -1;
		int ySign = deltaY > 0 ? 1 : -1;
	
		if (deltaX == 0) {
			// The x argument recentres on the current scroll, so only y moves, by at most maxStep.
			int clampedDeltaY = Math.abs(deltaY) >= this.maxStep ? this.maxStep : Math.abs(deltaY);
			this.centerOn(this.scrollX + (Scene.screenWidth / 2), (this.scrollY + clampedDeltaY * ySign) + (Scene.screenHeight / 2));
			
			// A step that moves returns false, so arrival is reported on a later call, when both
			// deltas are zero and nothing moves.
			if (this.prevScrollY == this.scrollY) {
				return true;
			}
		} else if (deltaY == 0) {
			int clampedDeltaX = Math.abs(deltaX) >= this.maxStep ? this.maxStep : Math.abs(deltaX);
			this.centerOn((this.scrollX + clampedDeltaX * xSign + (Scene.screenWidth / 2)), (this.scrollY + (Scene.screenHeight / 2)));
			
			if (this.prevScrollX == this.scrollX) {
				return true;
			}
		} else {
			// The longer axis leads by up to maxStep and the other is scaled to keep the step
			// aimed at the target: deltaX 60, deltaY 20 and maxStep 15 give 15 and (20 * 15 * 256
			// / 60) / 256 = 5.
			if (Math.abs(deltaX) >= Math.abs(deltaY)) {
				// Once the x axis has been blocked, y leads instead, so the view keeps sliding
				// along the edge while scrollBy clamps the x part.
				if (this.xDone) {
					int clampedDeltaY = (Math.abs(deltaY) >= this.maxStep ? this.maxStep : Math.abs(deltaY)) * ySign;
					int scaledDeltaX = (deltaX * clampedDeltaY * 256 / deltaY) / 256;
					
					this.centerOn(this.scrollX + scaledDeltaX + (Scene.screenWidth / 2), this.scrollY + clampedDeltaY + (Scene.screenHeight / 2));
				} else {
					int clampedDeltaX = (Math.abs(deltaX) >= this.maxStep ? this.maxStep : Math.abs(deltaX)) * xSign;
					int scaledDeltaY = (deltaY * clampedDeltaX * 256 / deltaX) / 256;
					
					this.centerOn(this.scrollX + (Scene.screenWidth / 2) + clampedDeltaX, this.scrollY + (Scene.screenHeight / 2) + scaledDeltaY);
				}
				
				if (this.prevScrollX == this.scrollX) {
					this.xDone = true;
				}
			} else {
				if (this.yDone) {
					int clampedDeltaX = (Math.abs(deltaX) >= this.maxStep ? this.maxStep : Math.abs(deltaX)) * xSign;
					int scaledDeltaY = (deltaY * clampedDeltaX * 256 / deltaX) / 256;
					
					this.centerOn((this.scrollX + (Scene.screenWidth / 2) + clampedDeltaX), (this.scrollY + (Scene.screenHeight / 2) + scaledDeltaY));
				} else {
					int clampedDeltaY = (Math.abs(deltaY) >= this.maxStep ? this.maxStep : Math.abs(deltaY)) * ySign;
					int scaledDeltaX = (deltaX * clampedDeltaY * 256 / deltaY) / 256;
					
					this.centerOn((this.scrollX + scaledDeltaX + (Scene.screenWidth / 2)), (this.scrollY + clampedDeltaY + (Scene.screenHeight / 2)));
				}
				
				if (this.prevScrollY == this.scrollY) {
					this.yDone = true;
				}
			}
		}
	
		if (this.xDone && this.yDone) {
			return true;
		}
	
		// Also ends the move when clamping stopped both axes, so an unreachable target still
		// returns true.
		if (this.prevScrollX == this.scrollX && this.prevScrollY == this.scrollY) {
			return true;
		}
		
		return false;
	}

	public final void paint(Graphics g) {
		if (!this.visible) {
			return;
		}

		if (!this.wrap) {
			int cx = g.getClipX();
			int cy = g.getClipY();
			int cw = g.getClipWidth();
			int ch = g.getClipHeight();

			g.setClip(this.viewX, this.viewY, this.viewWidth, this.viewHeight);
			
			// scrollX 40 with 16-pixel tiles gives startCol 2 and startX 8, so the first tile is
			// drawn 8 pixels left of viewX and cut off by the clip.
			int startCol = MathUtil.wrapIndex(this.scrollX, 0, this.mapWidth) / this.tileWidth;
			int startRow = MathUtil.wrapIndex(this.scrollY, 0, this.mapHeight) / this.tileHeight;
			int startX = MathUtil.wrapIndex(this.scrollX, 0, this.mapWidth) % this.tileWidth;
			int startY = MathUtil.wrapIndex(this.scrollY, 0, this.mapHeight) % this.tileHeight;

			for (int row = 0; row < this.viewRows; row++) {
				for (int col = 0; col < this.viewCols; col++) {
					this.map.drawTileAt(
						g,
						GameUtil.getCount(),
						this.viewX + col * this.tileWidth - startX,
						this.viewY + row * this.tileHeight - startY,
						MathUtil.wrapIndex(startCol, col, this.mapCols),
						MathUtil.wrapIndex(startRow, row, this.mapRows)
					);
				}
			}

			g.setClip(cx, cy, cw, ch);
		} else {
			// For a mirrored map every buffer cell is redrawn each frame with drawTileAnimated
			// unless isTileOpen returns true; map and buffer indices start at the view's top-left
			// and advance together, wrapping separately, so each cell keeps the tile scrollBy put
			// there.
			if (this.map.mirrored) {
				int mapStartCol = this.mapPixelX / this.tileWidth;
				int mapStartRow = this.mapPixelY / this.tileHeight;
				int backStartCol = this.bufOffsetX / this.tileWidth;
				int backStartRow = this.bufOffsetY / this.tileHeight;
	
				for (int row = 0; row < this.bufferRows; row++) {
					for (int col = 0; col < this.bufferCols; col++) {
						if (!this.map.isTileOpen(GameUtil.getCount() - 1, GameUtil.getCount(), mapStartCol, mapStartRow)) {
							this.map.drawTileAnimated(
								this.backGraphics,
								GameUtil.getCount(),
								backStartCol * this.tileWidth,
								backStartRow * this.tileHeight,
								mapStartCol,
								mapStartRow
							);
						}
	
						mapStartCol = MathUtil.wrapIndex(mapStartCol, 1, this.mapCols);
						backStartCol = MathUtil.wrapIndex(backStartCol, 1, this.bufferCols);
					}
	
					mapStartCol = this.mapPixelX / this.tileWidth;
					backStartCol = this.bufOffsetX / this.tileWidth;
					mapStartRow = MathUtil.wrapIndex(mapStartRow, 1, this.mapRows);
					backStartRow = MathUtil.wrapIndex(backStartRow, 1, this.bufferRows);
				}
			}

			// the back buffer wraps around, so it is copied in up to four pieces
			int partialTileWidthPart = this.bufferWidth - this.bufOffsetX <= this.viewWidth
				? this.bufferWidth - this.bufOffsetX
				: this.viewWidth;
			int partialTileHeightPart = this.bufferHeight - this.bufOffsetY <= this.viewHeight
				? this.bufferHeight - this.bufOffsetY
				: this.viewHeight;
			
			// The first width runs from bufOffsetX to the buffer's right edge, capped at the view,
			// and this is the rest, taken from the buffer's left edge: bufferWidth 160, bufOffsetX
			// 48 and viewWidth 144 give 112 and 32, while bufOffsetX 0 gives 144 and 0; heights
			// work the same way.
			int partialVisibleWidthPart = this.viewWidth - partialTileWidthPart;
			int partialVisibleHeightPart = this.viewHeight - partialTileHeightPart;

			if (partialTileWidthPart > 0 && partialTileHeightPart > 0) {
				// Top-left of the view comes from the buffer at the offset, up to its right and
				// bottom edges.
				Scene.drawImageClipped(
					g,
					this.backImage,
					this.bufOffsetX,
					this.bufOffsetY,
					partialTileWidthPart,
					partialTileHeightPart,
					0 + this.viewX,
					0 + this.viewY
				);
			}

			// Bottom-right comes from the buffer's top-left corner, wrapped in both directions.
			if (partialVisibleWidthPart > 0 && partialVisibleHeightPart > 0) {
				Scene.drawImageClipped(
					g,
					this.backImage,
					0,
					0,
					partialVisibleWidthPart,
					partialVisibleHeightPart,
					this.viewX + partialTileWidthPart,
					this.viewY + partialTileHeightPart
				);
			}

			// Bottom-left: wrapped vertically only.
			if (partialTileWidthPart > 0 && partialVisibleHeightPart > 0) {
				Scene.drawImageClipped(
					g,
					this.backImage,
					this.bufOffsetX,
					0,
					partialTileWidthPart,
					partialVisibleHeightPart,
					this.viewX + 0,
					this.viewY + partialTileHeightPart
				);
			}

			// Top-right: wrapped horizontally only.
			if (partialVisibleWidthPart > 0 && partialTileHeightPart > 0) {
				Scene.drawImageClipped(
					g,
					this.backImage,
					0,
					this.bufOffsetY,
					partialVisibleWidthPart,
					partialTileHeightPart,
					this.viewX + partialTileWidthPart,
					this.viewY + 0
				);
			}
		}
	}
}
