/*
 * Starts a fresh game and follows one full round. All three pieces begin on the start square with
 * marks 1 to 3 and the human to move. The human rolls with FIRE and declines the free plot offered
 * where the piece stops, then both computers take their turns unaided until play returns to the
 * human.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/** Start and a turn: three players on the start square, who roll and walk in turn. */
public class GameStartTest {
	@Test
	public void threePlayersRollAndWalkInTurn() throws Exception {
		ScreenP00_Game game = Phone.startGame();
		PlayerState[] players = ScreenP00_Game.players;
		assertEquals("the player took 孙小美", "孙小美", ScreenP00_Game.nameOf(players[0]));
		for (int k = 0; k < 3; k++) {
			assertEquals(ScreenP00_Game.START_SQUARE, players[k].square);
			assertEquals(k + 1, players[k].playerMark);
			assertTrue(LinkLevel.sprites.contains(players[k]));
		}
		assertEquals("a plot on every square but the start, cities, shop and card squares", 75, game.plots.size());
		assertEquals(0, ScreenP00_Game.currentPlayer);
		// Phase 2 marks the player whose turn it is; the others hold -1, as turnOf also sets.
		assertEquals(2, players[0].phase);

		Phone.press(Phone.FIRE);
		assertEquals(ScreenP00_Game.WALK, game.state);
		// The badge shows the rolled die, 1 to 6, and the walk moves the piece that many squares
		// and places it at that node's x.
		int die = players[0].badge;
		assertTrue(die >= 1 && die <= 6);
		Phone.waitFor("the walk", () -> game.state != ScreenP00_Game.WALK);
		assertEquals(ScreenP00_Game.START_SQUARE + die, players[0].square);
		assertEquals(game.nodes[players[0].square].x, players[0].worldX);
		assertEquals("a free plot is offered", ScreenP00_Game.ASK, game.state);
		// Declining the offer ends the turn, after which the computers need no key presses.
		Phone.press(Phone.RIGHT_SOFT);

		Phone.waitFor("the first computer", () -> ScreenP00_Game.currentPlayer == 1);
		assertEquals(-1, players[0].phase);
		assertEquals(2, players[1].phase);
		Phone.waitFor("its roll by itself", () -> players[1].square != ScreenP00_Game.START_SQUARE);
		Phone.waitFor("the second computer", () -> ScreenP00_Game.currentPlayer == 2);
		Phone.waitFor("the human again", () -> ScreenP00_Game.currentPlayer == 0);
		assertNotEquals(ScreenP00_Game.START_SQUARE, players[2].square);
	}
}
