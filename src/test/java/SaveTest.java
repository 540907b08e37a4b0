/*
 * Checks that saving through the in-game sub menu and later choosing continue on the menu restores
 * the game. The test sets money, square, a twice-upgraded plot, another player's resources and the
 * turn, then saves. It then overwrites some of those values and leaves to the menu. The asserts
 * show which saved values come back on continue.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/** The sub menu saves the game; the menu's continue brings it back. */
public class SaveTest {
	@Test
	public void continueRestoresTheSavedHeadsMoneyLandAndTurn() throws Exception {
		ScreenP00_Game game = Phone.startGame();
		PlayerState[] players = ScreenP00_Game.players;
		PlayerState plot = (PlayerState) game.plots.elementAt(9);
		byte[] heads = ScreenP00_Menu.headChoices.clone();
		Phone.run(() -> {
			players[0].cash = 1234;
			players[0].bank = 567;
			players[0].square = 40;
			game.place(players[0]);
			players[0].claim(plot, (byte) 0);
			plot.upgrade();
			plot.upgrade();
			players[2].resources[1] = 6;
			players[2].built[0] = true;
			players[2].cards[0] = 2;
			// the first computer's turn, held by the sub menu that right soft opens
			players[0].phase = -1;
			ScreenP00_Game.currentPlayer = 1;
			game.setState(ScreenP00_Game.ROLL);
			game.subMenuOpen = true;
			game.subIndex = 0;
		});
		// From subIndex 0, DOWN then FIRE picks the second sub menu entry; the message assert
		// confirms that this entry saved.
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		assertEquals("游戏已保存", game.message);
		// Changing values after the save means any later match can only come from the saved data.
		Phone.run(() -> {
			players[0].cash = 1;
			players[0].bank = 1;
			plot.release();
			ScreenP00_Menu.headChoices[0] = 9;
		});

		Phone.press(Phone.RIGHT_SOFT);
		Phone.press(Phone.UP);
		Phone.press(Phone.FIRE);
		Phone.waitFor("the menu", () -> Scene.currentScene instanceof ScreenP00_Menu);
		ScreenP00_Menu menu = (ScreenP00_Menu) Scene.currentScene;
		assertTrue("continue is offered", menu.pageEnabled[1]);
		Phone.choose(menu, 1);
		Phone.waitFor("the saved heads", () -> menu.screenState == 0 && ScreenP00_Menu.menuStep == 6);
		assertArrayEquals(heads, ScreenP00_Menu.headChoices);
		Phone.press('5');
		// The reloaded game is a new ScreenP00_Game, so the wait checks identity against the old
		// one.
		Phone.waitFor("the game", () -> Scene.currentScene instanceof ScreenP00_Game && Scene.currentScene != game);
		ScreenP00_Game again = (ScreenP00_Game) Scene.currentScene;
		PlayerState[] back = ScreenP00_Game.players;
		assertEquals(1234, back[0].cash);
		assertEquals(567, back[0].bank);
		assertEquals(40, back[0].square);
		assertEquals(again.nodes[40].x, back[0].worldX);
		assertEquals(6, back[2].resources[1]);
		assertTrue(back[2].built[0]);
		assertEquals(2, back[2].cards[0]);
		PlayerState land = (PlayerState) again.plots.elementAt(9);
		assertEquals(1, land.ownerMark);
		assertEquals(0, land.ownerIndex);
		assertEquals(4, land.plotKind);
		assertEquals(1, land.buildLevel);
		assertEquals(1, ScreenP00_Game.currentPlayer);
		assertEquals(2, back[1].phase);
	}
}
