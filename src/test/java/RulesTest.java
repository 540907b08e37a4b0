/*
 * Checks the rules on bare PlayerState objects with no game running: paying from cash then
 * savings, and the purchase prices, upgrade costs and rents of land and resource plots level by
 * level.
 */
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

/** The rules the turns rest on: paying, prices, rent and how far land is built. */
public class RulesTest {
	@BeforeClass
	public static void start() throws Exception {
		// the game's sprites need the phone's display
		Phone.start();
	}

	/**
	 * A piece built on an AnimatedSprite with null parts and index 0, enough for the money and
	 * plot rules.
	 */
	static PlayerState piece() {
		return new PlayerState(new AnimatedSprite(null, null, null, null, null, null, null), 0);
	}

	@Test
	public void payTakesCashThenSavingsThenGoesBankrupt() {
		PlayerState p = piece();
		p.cash = 300;
		p.bank = 500;
		// Paying 600 takes all 300 cash and 200 from savings. The later 1000 exceeds the remaining
		// 200, so the piece goes bankrupt with both balances at 0.
		p.pay(600);
		assertEquals(0, p.cash);
		assertEquals(200, p.bank);
		assertFalse(p.bankrupt);
		p.pay(1000);
		assertTrue(p.bankrupt);
		assertEquals(0, p.cash);
		assertEquals(0, p.bank);
	}

	@Test
	public void landPricesAndRentRiseWithTheHouse() {
		PlayerState plot = new PlayerState(piece(), 1);
		plot.plotKind = 0;
		assertEquals(150, plot.getPrice());
		assertEquals(100, plot.getRent());
		piece().claim(plot, (byte) 0);
		assertEquals("claim needs a non-zero owner mark", 0, plot.ownerMark);
		PlayerState owner = piece();
		owner.playerMark = 1;
		owner.claim(plot, (byte) 0);
		int[] cost = { 200, 250, 400 };
		int[] rent = { 100, 150, 300, 450 };
		// Once owned, getPrice gives the next upgrade cost (200, 250, 400) rather than the 150
		// purchase price. Rent rises 100, 150, 300 and then 450, and after three upgrades no more
		// are allowed.
		for (int level = 0; level < 3; level++) {
			assertTrue(ScreenP00_Game.canUpgrade(plot));
			assertEquals(cost[level], plot.getPrice());
			assertEquals(rent[level], plot.getRent());
			plot.upgrade();
		}
		assertEquals(450, plot.getRent());
		assertFalse("level 2 is the top", ScreenP00_Game.canUpgrade(plot));
	}

	@Test
	public void aResourcePlotBuildsOnce() {
		PlayerState plot = new PlayerState(piece(), 1);
		// A resource plot costs 100, allows one upgrade to a rent of 200, and then no more.
		plot.plotKind = 1;
		assertEquals(100, plot.getPrice());
		assertTrue(ScreenP00_Game.canUpgrade(plot));
		plot.upgrade();
		assertEquals(200, plot.getRent());
		assertFalse(ScreenP00_Game.canUpgrade(plot));
	}
}
