/*
 * Plays out two bankruptcies in one game. Player 1 lands on player 0's plot without enough money
 * for the rent, pays what it has, loses its land and its piece, and play passes to player 2.
 * Player 2 then goes broke on the same plot, which leaves one player and ends the game. A key then
 * returns to the menu.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/** The end: the bankrupt lose their land, and with two out the game ends. */
public class GameEndTest {
	@Test
	public void twoBankruptciesEndTheGameAndAKeyGoesBackToTheMenu() throws Exception {
		ScreenP00_Game game = Phone.startGame();
		PlayerState[] players = ScreenP00_Game.players;
		PlayerState plot = (PlayerState) game.plots.elementAt(5);
		PlayerState lost = (PlayerState) game.plots.elementAt(20);
		Phone.run(() -> {
			players[0].claim(plot, (byte) 0);
			players[1].claim(lost, (byte) 1);
			// The owner's cash starts at 0, so its final 50 is exactly the 30 cash plus 20 savings
			// that the lander held.
			players[0].cash = 0;
			players[1].cash = 30;
			players[1].bank = 20;
			players[1].square = plot.squares[0];
			ScreenP00_Game.currentPlayer = 1;
			game.land(players[1]);
		});
		assertTrue(players[1].bankrupt);
		assertEquals("it paid what it had", 50, players[0].cash);
		assertEquals("its land is free", 0, lost.ownerMark);
		assertEquals(-1, lost.ownerIndex);
		assertEquals(1, plot.ownerMark);
		assertFalse(LinkLevel.sprites.contains(players[1]));
		assertEquals(ScreenP00_Game.BROKE, game.state);
		// BROKE moves on by itself, and because currentPlayer was set to 1 above, the next turn
		// goes to player 2.
		Phone.waitFor("the next player", () -> game.state == ScreenP00_Game.ROLL);
		assertEquals(2, ScreenP00_Game.currentPlayer);

		Phone.run(() -> {
			players[2].cash = 0;
			players[2].bank = 0;
			players[2].square = plot.squares[0];
			game.land(players[2]);
		});
		Phone.waitFor("the end", () -> game.state == ScreenP00_Game.OVER);
		assertEquals("你赢了", game.message);
		Phone.press('5');
		Phone.waitFor("the menu", () -> Scene.currentScene instanceof ScreenP00_Menu);
		assertFalse("the menu took backFromGame", ScreenP00_Game.backFromGame);
	}
}
