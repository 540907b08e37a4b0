/*
 * Checks the main city, resource plots, castles, the shop and the item cards on one game started
 * once for the whole class. Each test arranges what it relies on through Phone.run, turnOf and
 * landOn, and then asserts on the resulting state. Whatever one test leaves behind (cash, owned
 * land, cards) stays for the next test, so each test sets the fields it checks before it acts.
 */
import static org.junit.Assert.*;

import java.util.Random;

import org.junit.BeforeClass;
import org.junit.Test;

/** Main city upgrades, resources, castles, the shop and the cards, in one game. */
public class GameRulesTest {
	static ScreenP00_Game game;
	static PlayerState[] players;

	@BeforeClass
	public static void startGame() throws Exception {
		game = Phone.startGame();
		players = ScreenP00_Game.players;
	}

	/**
	 * Gives player k the turn on that square and then runs land on the event thread, so the
	 * landing rules apply without a dice roll or a walk.
	 */
	static void landOn(int k, int square) throws Exception {
		Phone.turnOf(game, k, square);
		Phone.run(() -> game.land(players[k]));
	}

	/** Owned by player k and built up to level (0 to 2 a house, level 2 on a resource plot). */
	static void own(PlayerState plot, int k, int level) {
		players[k].claim(plot, (byte) k);
		while (plot.buildLevel < level) plot.upgrade();
	}

	@Test
	public void aBuiltLumberYardPaysForTwoDiceBoughtInTheMainCity() throws Exception {
		PlayerState p = players[0];
		Phone.run(() -> {
			own(Phone.plotAt(game, 42), 0, 2);
			// The new turn adds wood from the built lumber yard (48 becomes 50). The main city
			// build then costs exactly 100, 50 and 50, leaving every resource at 0.
			p.resources = new int[] { 100, 48, 50 };
			ScreenP00_Game.currentPlayer = 2;
			// With currentPlayer at 2, nextPlayer wraps round to player 0 and starts its turn.
			game.nextPlayer();
		});
		assertEquals("the lumber yard's wood", 50, p.resources[1]);
		landOn(0, ScreenP00_Game.CITY_SQUARES[0]);
		assertEquals(ScreenP00_Game.CITY, game.state);
		Phone.press(Phone.FIRE);
		assertTrue(p.built[0]);
		assertArrayEquals(new int[] { 0, 0, 0 }, p.resources);
		Phone.press(Phone.RIGHT_SOFT);
		assertEquals(ScreenP00_Game.NEXT, game.state);

		Phone.turnOf(game, 0, ScreenP00_Game.START_SQUARE);
		Random dice = new Random(5);
		// An identical Random(5) reproduces the game's two dice draws, so the expected steps equal
		// first + second and the badge shows the second die.
		int first = Math.abs(dice.nextInt() % 6) + 1, second = Math.abs(dice.nextInt() % 6) + 1;
		GameUtil.random = new Random(5);
		Phone.press(Phone.FIRE);
		assertEquals("two dice", first + second, game.steps);
		assertEquals(second, p.badge);
	}

	@Test
	public void twoTopLevelHousesMakeACastleThatChargesDoubleAndAMissileBreaks() throws Exception {
		PlayerState p = players[0], c = players[1];
		PlayerState castle = (PlayerState) game.castles.elementAt(0);
		Phone.run(() -> {
			p.built[1] = true;
			p.built[2] = true;
			// Square 5 is already at the top level. The FIRE press below lifts square 6 to the top
			// level as well, and the two together become a castle that hides both plots.
			own(Phone.plotAt(game, 5), 0, 2);
			own(Phone.plotAt(game, 6), 0, 1);
			p.cash = 1000;
		});
		landOn(0, 6);
		Phone.press(Phone.FIRE);
		assertEquals("孙小美 建起了城堡", game.message);
		assertTrue(castle.visible);
		assertEquals(1, castle.ownerMark);
		assertEquals(0, castle.ownerIndex);
		assertFalse(Phone.plotAt(game, 5).visible);
		assertFalse(Phone.plotAt(game, 6).visible);

		Phone.run(() -> {
			c.cash = 5000;
			p.cash = 0;
		});
		landOn(1, 5);
		// The castle charges 900 doubled, 1800, taken from 5000 and paid to the owner, who started
		// at 0.
		assertEquals("900 doubled", 3200, c.cash);
		assertEquals(1800, p.cash);

		// the computer holds a missile and the human stands in reach
		Phone.run(() -> {
			// Card 0 is the missile, and square 2 puts the human's castle in reach of a computer
			// standing on square 4.
			c.cards[0] = 0;
			p.square = 2;
		});
		Phone.turnOf(game, 1, 4);
		Phone.waitFor("the missile", () -> game.state == ScreenP00_Game.EFFECT);
		Phone.waitFor("it to land", () -> game.state != ScreenP00_Game.EFFECT);
		assertFalse(LinkLevel.sprites.contains(castle));
		assertTrue(Phone.plotAt(game, 5).visible);
		assertEquals("the land is free again", 0, Phone.plotAt(game, 5).ownerMark);
		assertEquals(-1, c.cards[0]);
	}

	@Test
	public void theShopExchangesOneResourceForAnother() throws Exception {
		PlayerState p = players[0];
		Phone.run(() -> p.resources = new int[] { 3, 0, 0 });
		landOn(0, ScreenP00_Game.SHOP_SQUARE);
		assertEquals(ScreenP00_Game.TRADE, game.state);
		Phone.press(Phone.FIRE);
		assertArrayEquals(new int[] { 2, 1, 0 }, p.resources);
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		assertArrayEquals(new int[] { 1, 1, 1 }, p.resources);
		Phone.press(Phone.RIGHT_SOFT);
		assertEquals(ScreenP00_Game.NEXT, game.state);
	}

	@Test
	public void aBombWonAtTheCardSquareSendsTheNearestRivalToHospital() throws Exception {
		PlayerState p = players[0], rival = players[2];
		long seed = 0;
		while (Math.abs(new Random(seed).nextInt() % 3) != 1) seed++;
		GameUtil.random = new Random(seed);
		Phone.run(() -> {
			// With all five slots emptied, the won card goes into slot 0. Player 1 at 60 and
			// player 2 at 12 make player 2 the nearest rival.
			for (int i = 0; i < 5; i++) p.cards[i] = -1;
			players[1].square = 60;
			rival.square = 12;
			rival.cooldown = 0;
		});
		landOn(0, ScreenP00_Game.CARD_SQUARES[0]);
		assertEquals("孙小美 获得道具卡：炸弹", game.message);
		assertEquals(1, p.cards[0]);

		Phone.turnOf(game, 0, ScreenP00_Game.CARD_SQUARES[0]);
		Phone.press('#');
		assertEquals(ScreenP00_Game.CARDS, game.state);
		Phone.press(Phone.FIRE);
		assertEquals(ScreenP00_Game.EFFECT, game.state);
		Phone.waitFor("the bomb, the blast and the hospital", () -> game.state == ScreenP00_Game.ROLL);
		assertEquals(2, rival.cooldown);
		assertEquals(-1, p.cards[0]);
		Phone.press('#');
		assertEquals("one card a turn", ScreenP00_Game.ROLL, game.state);

		Phone.run(() -> {
			// From player 0, the first nextPlayer passes to player 1. The second skips player 2
			// because of its cooldown, lowering it from 2 to 1, and lands back on player 0.
			game.setState(ScreenP00_Game.NEXT);
			game.nextPlayer();
			game.nextPlayer();
		});
		assertEquals("the rival misses its turns", 0, ScreenP00_Game.currentPlayer);
		assertEquals("one more turn to miss", 1, rival.cooldown);
	}

	@Test
	public void aComputerKeepsItsCardWhileNoRivalIsInReach() throws Exception {
		PlayerState c = players[2];
		Phone.run(() -> {
			c.cards[0] = 2;
			players[0].square = 40;
			players[1].square = 40;
		});
		// Both humans sit at 40, away from a computer on 70, so it rolls and holds card 2 instead
		// of using it.
		Phone.turnOf(game, 2, 70);
		Phone.waitFor("its roll", () -> game.state == ScreenP00_Game.WALK);
		assertEquals(2, c.cards[0]);
	}
}
