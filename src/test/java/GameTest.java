/*
 * Covers buying, building, rent, auto play, the map view and the sub menu on one game shared by
 * the class. Each test first uses turnOf to put a piece on a chosen square with the turn and state
 * ROLL, then calls land or presses keys and asserts on cash, ownership and state.
 */
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

/** Buying, building, rent, auto play, the map view and the sub menu in one game. */
public class GameTest {
	static ScreenP00_Game game;
	static PlayerState[] players;

	@BeforeClass
	public static void startGame() throws Exception {
		game = Phone.startGame();
		players = ScreenP00_Game.players;
	}

	@Test
	public void humanBuysThenBuildsWithConfirmAndDeclinesWithRightSoft() throws Exception {
		PlayerState p = players[0];
		PlayerState plot = Phone.plotAt(game, 10);
		// The first landing offers the free land at 150 (1000 becomes 850). The second offers to
		// turn it into a house for 200 (850 becomes 650), giving plotKind 4 at build level 0. The
		// third offers level 1 for 250, which RIGHT_SOFT declines, leaving level and cash
		// unchanged.
		Phone.turnOf(game, 0, 10);
		Phone.run(() -> p.cash = 1000);
		Phone.run(() -> game.land(p));
		assertEquals(ScreenP00_Game.ASK, game.state);
		assertEquals("购买蓝色小洋楼？ 价格 150", game.message);
		Phone.press(Phone.LEFT_SOFT);
		assertEquals(1, plot.ownerMark);
		assertEquals(0, plot.ownerIndex);
		assertEquals(850, p.cash);

		Phone.turnOf(game, 0, 10);
		Phone.run(() -> game.land(p));
		assertEquals("升级蓝色小洋楼？ 价格 200", game.message);
		Phone.press(Phone.FIRE);
		assertEquals("a house", 4, plot.plotKind);
		assertEquals(0, plot.buildLevel);
		assertEquals(650, p.cash);

		Phone.turnOf(game, 0, 10);
		Phone.run(() -> game.land(p));
		assertEquals(250, game.askedCost);
		Phone.press(Phone.RIGHT_SOFT);
		assertEquals(0, plot.buildLevel);
		assertEquals(650, p.cash);
	}

	@Test
	public void computerBuysOnlyWhenItsCashCoversThePrice() throws Exception {
		PlayerState c = players[1];
		PlayerState plot = Phone.plotAt(game, 11);
		Phone.turnOf(game, 1, 11);
		Phone.run(() -> {
			// With 100, below the 150 price, the computer passes. With 1000 it buys, leaving 850,
			// and the plot takes its mark 2 and index 1.
			c.cash = 100;
			game.land(c);
		});
		Phone.waitFor("its answer", () -> game.state != ScreenP00_Game.ASK);
		assertEquals(0, plot.ownerMark);
		assertEquals(100, c.cash);

		Phone.turnOf(game, 1, 11);
		Phone.run(() -> {
			c.cash = 1000;
			game.land(c);
		});
		Phone.waitFor("its answer", () -> game.state != ScreenP00_Game.ASK);
		assertEquals(2, plot.ownerMark);
		assertEquals(1, plot.ownerIndex);
		assertEquals(850, c.cash);
	}

	@Test
	public void rentIsPaidFromCashThenSavingsToTheOwner() throws Exception {
		PlayerState p = players[0], owner = players[2];
		PlayerState plot = Phone.plotAt(game, 12);
		Phone.turnOf(game, 0, 12);
		Phone.run(() -> {
			// The plot is made free, then claimed by player 2 and upgraded twice, to a level-1
			// house whose rent is 300.
			plot.ownerMark = 0;
			owner.claim(plot, (byte) 2);
			plot.upgrade();
			plot.upgrade();
			// The 300 rent takes all 100 of the cash and 200 from savings (1000 becomes 800), and
			// all 300 goes to the owner.
			p.cash = 100;
			p.bank = 1000;
			owner.cash = 0;
			game.land(p);
		});
		assertEquals("a level-1 house charges 300", "孙小美 付给 " + ScreenP00_Game.nameOf(owner) + " 租金 300", game.message);
		assertEquals(0, p.cash);
		assertEquals(800, p.bank);
		assertEquals(300, owner.cash);
		assertEquals(ScreenP00_Game.NEXT, game.state);
	}

	@Test
	public void starLetsTheComputerPlayForTheHuman() throws Exception {
		Phone.turnOf(game, 0, ScreenP00_Game.START_SQUARE);
		Phone.press('*');
		assertTrue(ScreenP00_Game.autoPlay);
		// With autoPlay on, the game rolls for the human with no key pressed.
		Phone.waitFor("a roll with no key", () -> game.state == ScreenP00_Game.WALK);
		Phone.press('*');
		assertFalse(ScreenP00_Game.autoPlay);
	}

	@Test
	public void nineViewsTheMapAndComesBackToThePiece() throws Exception {
		Phone.turnOf(game, 0, 30);
		int[] centred = new int[2];
		Phone.run(() -> {
			// Records the scroll position that centres the piece, which leaving the map view must
			// restore.
			game.scroller.centerOn(players[0].worldX, players[0].worldY);
			centred[0] = game.scroller.scrollX;
			centred[1] = game.scroller.scrollY;
		});
		Phone.press('9');
		assertTrue(game.mapView);
		Phone.down(Phone.LEFT);
		// Holding LEFT scrolls the view more than 16 pixels, and FIRE does not roll while the map
		// is shown.
		Phone.waitFor("the view to scroll", () -> game.scroller.scrollX < centred[0] - 16);
		Phone.up(Phone.LEFT);
		Phone.press(Phone.FIRE);
		assertEquals("no roll while the map is shown", ScreenP00_Game.ROLL, game.state);
		Phone.press('9');
		assertFalse(game.mapView);
		assertEquals(centred[0], game.scroller.scrollX);
		assertEquals(centred[1], game.scroller.scrollY);
	}

	@Test
	public void subMenuContinuesTogglesMusicAndShowsHelp() throws Exception {
		Phone.turnOf(game, 0, ScreenP00_Game.START_SQUARE);
		Phone.press(Phone.RIGHT_SOFT);
		assertTrue(game.subMenuOpen);
		// The third entry opens the music screen, where FIRE flips playing and RIGHT_SOFT closes
		// it. The next entry shows help, whose first line is the first four characters of the
		// intro text. Three UPs then reach the first entry, which closes the menu and resumes
		// ROLL.
		Phone.press(Phone.DOWN);
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		assertTrue(game.musicScreen);
		boolean music = MidiPlayer.playing;
		Phone.press(Phone.FIRE);
		assertEquals(!music, MidiPlayer.playing);
		Phone.press(Phone.RIGHT_SOFT);
		assertFalse(game.musicScreen);
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		assertTrue(IntroScreen.visible);
		assertEquals(ScreenP00_Menu.introText.substring(0, 4), IntroScreen.lines.elementAt(0));
		Phone.press(Phone.FIRE);
		assertFalse(IntroScreen.visible);
		Phone.press(Phone.UP);
		Phone.press(Phone.UP);
		Phone.press(Phone.UP);
		Phone.press(Phone.FIRE);
		assertFalse(game.subMenuOpen);
		assertEquals(ScreenP00_Game.ROLL, game.state);
	}
}
