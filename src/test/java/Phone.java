import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;

/**
 * Starts GameMIDlet in MicroEmulator with no window, once a JVM, and presses keys through
 * GameCanvas on the emulator's event thread, as the phone's keypad does.
 */
public final class Phone {
	public interface Check {
		boolean holds();
	}

	public static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LEFT_SOFT = -6,
			RIGHT_SOFT = -7;

	public static GameCanvas canvas;

	public static void start() throws Exception {
		if (canvas != null) return;
		org.microemu.app.Headless.main(new String[] { "--appclassloader", "system", "GameMIDlet" });
		waitFor("the title", () -> Scene.currentScene instanceof ScreenP00_Title);
		canvas = (GameCanvas) GameMIDlet.instance.canvas;
	}

	/** Starts the MIDlet and answers the music question: music on with the left soft key. */
	public static ScreenP00_Menu startToMenu(boolean music) throws Exception {
		start();
		waitFor("the music question", () -> ((ScreenP00_Title) Scene.currentScene).state == 1);
		press(music ? LEFT_SOFT : RIGHT_SOFT);
		waitFor("the menu", () -> Scene.currentScene instanceof ScreenP00_Menu);
		return (ScreenP00_Menu) Scene.currentScene;
	}

	/** Goes from the menu list to entry index and confirms it. */
	public static void choose(ScreenP00_Menu menu, int index) throws Exception {
		waitFor("the menu list", () -> menu.screenState == 7 && Scene.isTransitionDone());
		for (int i = 0; i < 7 && menu.pageIndex != index; i++) press(RIGHT);
		assertTrue(menu.pageIndex == index);
		press(LEFT_SOFT);
	}

	/** Runs on the emulator's event thread, between two frames, and waits for it. */
	public static void run(Runnable action) throws Exception {
		boolean[] ran = { false };
		Display.getDisplay(GameMIDlet.instance).callSerially(() -> {
			action.run();
			ran[0] = true;
		});
		waitFor("the event thread", () -> ran[0]);
	}

	/** From the menu through head selection (the player takes the first head) into the game. */
	public static ScreenP00_Game startGame() throws Exception {
		ScreenP00_Menu menu = startToMenu(false);
		choose(menu, 0);
		waitFor("head selection", () -> menu.screenState == 0 && Scene.isTransitionDone());
		press(LEFT_SOFT);
		waitFor("the computers placed", () -> ScreenP00_Menu.menuStep == 6);
		press(FIRE);
		waitFor("the game", () -> Scene.currentScene instanceof ScreenP00_Game);
		return (ScreenP00_Game) Scene.currentScene;
	}

	/** A key pressed and released on the event thread, each seen by the next frame. */
	public static void press(int keyCode) throws Exception {
		down(keyCode);
		up(keyCode);
	}

	/** Holds a key until a frame has read it. */
	public static void down(int keyCode) throws Exception {
		int bit = GameCanvas.keyBit(keyCode);
		run(() -> canvas.keyPressed(keyCode));
		// the frame loop ends once exiting is set
		waitFor("the key to be read", () -> (Scene.keysPressed & bit) == 0 || Scene.exiting);
		waitFor("the next frame", () -> !Scene.isPressed(bit) || Scene.exiting);
	}

	public static void up(int keyCode) throws Exception {
		int bit = GameCanvas.keyBit(keyCode);
		run(() -> canvas.keyReleased(keyCode));
		waitFor("the key to be let go", () -> (Scene.keysReleased & bit) == 0 || Scene.exiting);
	}

	/** Player k's piece on square and k's turn, before its roll; nothing else moves meanwhile. */
	public static void turnOf(ScreenP00_Game game, int k, int square) throws Exception {
		PlayerState[] players = ScreenP00_Game.players;
		run(() -> {
			ScreenP00_Game.autoPlay = false;
			players[ScreenP00_Game.currentPlayer].phase = -1;
			ScreenP00_Game.currentPlayer = k;
			players[k].phase = 2;
			players[k].square = square;
			game.place(players[k]);
			game.cardUsed = false;
			game.setState(ScreenP00_Game.ROLL);
		});
	}

	public static PlayerState plotAt(ScreenP00_Game game, int square) {
		for (int i = 0; i < game.plots.size(); i++) {
			PlayerState plot = (PlayerState) game.plots.elementAt(i);
			if (plot.squares[0] == square) return plot;
		}
		return null;
	}

	public static void waitFor(String what, Check check) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			try {
				if (check.holds()) return;
			} catch (RuntimeException e) {
				// a scene is being swapped; look again
			}
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
			Thread.sleep(10);
		}
	}
}
