import javax.microedition.lcdui.Graphics;

/**
 * The board game scene.
 */
public class ScreenP00_Game extends Scene {
	public static boolean debugMode = false;
	public static boolean paused = false;
	public static boolean active2 = false;
	public static int musicX = screenWidth >> 1;
	public static int musicY = (screenHeight >> 1) - 12;
	public static int[] cardOrder = new int[84];
	public static PlayerState[] players = new PlayerState[3];
	public static int currentPlayer = 0;

	public static TileSet headStateTiles = SpriteSheets.getHeadStateTiles();
	/** Marks the current piece (phase 2). */
	public static AnimatedSprite borderSprites = SpriteSheets.createComputerSprite(SpriteSheets.getComputerTiles());
	/** Animation 1: the roll over a piece. */
	public static AnimatedSprite numberFont = SpriteSheets.createHeadStateSprite(headStateTiles);
	/** Animation 3: the marker of a kind-5 piece with ammo. */
	public static AnimatedSprite badgeFont = SpriteSheets.createShopSprite(SpriteSheets.getShopTiles());
	/** The buildings of the resource plots: lumber yard, ship and mine. */
	public static AnimatedSprite houseIcon = SpriteSheets.createStoneLittleSprite(SpriteSheets.getStoneLittleTiles());
	public static AnimatedSprite dropSprite = SpriteSheets.createTalkBarSprite(SpriteSheets.getTalkBarTiles());
	public static AnimatedSprite cardImages = SpriteSheets.createStoneSprite(SpriteSheets.getStoneTiles());
	/** The houses of the three districts, one frame a level. */
	public static AnimatedSprite cancelSprite = SpriteSheets.createHeadStateSprite(headStateTiles);
	public static AnimatedSprite centerIcon = new AnimatedSprite(cancelSprite);
	public static AnimatedSprite rightIcon = new AnimatedSprite(cancelSprite);
	/** A castle: its base and its flag, which waves while active2 holds. */
	public static AnimatedSprite ruinSpriteG = SpriteSheets.createBankSprite(SpriteSheets.getBankTiles());
	public static AnimatedSprite ruinSpriteH = SpriteSheets.createAutoRunSprite(SpriteSheets.getAutoRunTiles());

	/** A whole number from 0 to n - 1. */
	public static int randomInt(int n) {
		return Math.abs(GameUtil.random.nextInt() % n);
	}

	public final void update() {
	}

	public final void paint(Graphics g) {
		clearScreen(g, 0);
	}

	public final void onEnter() {
	}

	public final void onLeave() {
	}
}
