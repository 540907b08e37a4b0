/**
 * The title hint, the soft-key labels and the quit screen's panels, cut from the title and button
 * tile sets the way SpriteSheets builds its sprites. Each is one piece, placed against the point
 * its caller draws it at.
 */
public final class PanelFactory {
	// title_Tile: drawn at (screenWidth / 2, screenHeight - 30), centred on that point
	public static final AnimatedSprite createTitleHint(TileSet tiles) {
		return createPanel(tiles, 1, -9, -10);
	}

	// title_Tile: drawn at (0, screenHeight), in the bottom-left corner
	public static final AnimatedSprite createLeftSoftKey(TileSet tiles) {
		return createPanel(tiles, 4, 1, -12);
	}

	// title_Tile: drawn at (screenWidth, screenHeight), in the bottom-right corner
	public static final AnimatedSprite createRightSoftKey(TileSet tiles) {
		return createPanel(tiles, 5, -19, -12);
	}

	// button_Tile: drawn at (screenWidth / 2, screenHeight - 30), centred on that point
	public static final AnimatedSprite createBottomBarSprite(TileSet tiles) {
		return createPanel(tiles, 0, -8, 0);
	}

	// button_Tile: drawn at (screenWidth, screenHeight), the right soft key
	public static final AnimatedSprite createStartButtonPanel(TileSet tiles) {
		return createPanel(tiles, 1, -16, -16);
	}

	// button_Tile: drawn at (52, screenHeight), its right edge on x 52
	public static final AnimatedSprite createBackButtonPanel(TileSet tiles) {
		return createPanel(tiles, 0, -16, -16);
	}

	// button_Tile: drawn at (0, screenHeight), the left soft key
	public static final AnimatedSprite createExitPanel(TileSet tiles) {
		return createPanel(tiles, 0, 1, -16);
	}

	// button_Tile: drawn at (screenWidth, screenHeight), the right soft key
	public static final AnimatedSprite createQuitPanel(TileSet tiles) {
		return createPanel(tiles, 1, -16, -16);
	}

	/** One piece of region at (x, y), one frame, one animation of one tick, no hit boxes. */
	private static AnimatedSprite createPanel(TileSet tiles, int region, int x, int y) {
		SpriteGroup group = new SpriteGroup(1, tiles);
		group.addFrame(x, y, region, 0);
		group.tiles = new int[1][];
		group.setRow(new int[] {0}, 0);
		// hitboxgroup with no rows
		HitBoxGroup hitBoxes = new HitBoxGroup(0);
		hitBoxes.tiles = new int[1][];
		hitBoxes.setRow(new int[] {}, 0);
		return new AnimatedSprite(group, hitBoxes, new int[][] { {0} }, new int[][] { {0} },
				new int[][] { {0} }, new int[][] { {0} }, new int[][] { {0} });
	}
}
