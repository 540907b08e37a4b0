/*
 * Enters head selection from menu entry 0. The cursor starts on slot 2 and one RIGHT moves it to
 * 3, where FIRE places the player's head 0. The computers then fill two more of the five slots, so
 * heads 0, 1 and 2 each appear exactly once, with prevHeadChoices matching, before any key loads
 * the game.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/** Head selection places the player and both computers, then any key loads the game. */
public class NewGameTest {
	@Test
	public void headsArePlacedAndAKeyLoadsTheGame() throws Exception {
		ScreenP00_Menu menu = Phone.startToMenu(false);
		Phone.choose(menu, 0);
		Phone.waitFor("head selection", () -> menu.screenState == 0 && Scene.isTransitionDone());
		assertEquals(2, ScreenP00_Menu.selectedIndex);
		Phone.press(Phone.RIGHT);
		assertEquals(3, ScreenP00_Menu.selectedIndex);
		Phone.press(Phone.FIRE);
		assertEquals("the player's pick", 0, ScreenP00_Menu.headChoices[3]);
		Phone.waitFor("both computers placed", () -> ScreenP00_Menu.menuStep == 6);
		int[] count = new int[3];
		for (int i = 0; i < 5; i++) {
			if (ScreenP00_Menu.headChoices[i] >= 0) count[ScreenP00_Menu.headChoices[i]]++;
			assertEquals(ScreenP00_Menu.headChoices[i], ScreenP00_Menu.prevHeadChoices[i]);
		}
		assertArrayEquals(new int[] { 1, 1, 1 }, count);
		assertEquals("按任意键继续", menu.hintText);
		Phone.press('5');
		Phone.waitFor("the game", () -> Scene.currentScene instanceof ScreenP00_Game);
	}
}
