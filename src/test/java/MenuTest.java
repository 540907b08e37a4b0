/*
 * Drives the title and menu once with music declined, then uses the seven-entry menu list as the
 * shared starting point: each test waits for screenState 7 and returns to it. The tests cover
 * moving through the list without a save, scrolling and paging the intro text, the about text, and
 * switching music on and off.
 */
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The menu list, and the intro, about and music screens, each back to the list; music was
 * declined at the title.
 */
public class MenuTest {
	static ScreenP00_Menu menu;

	@BeforeClass
	public static void startWithoutMusic() throws Exception {
		menu = Phone.startToMenu(false);
	}

	@Test
	public void leftAndRightSkipContinueWithoutASave() throws Exception {
		Phone.waitFor("the menu list", () -> menu.screenState == 7 && Scene.isTransitionDone());
		while (menu.pageIndex != 0) Phone.press(Phone.LEFT);
		Phone.press(Phone.RIGHT);
		assertEquals("continue is skipped", 2, menu.pageIndex);
		Phone.press(Phone.LEFT);
		assertEquals(0, menu.pageIndex);
		Phone.press(Phone.LEFT);
		assertEquals("the seven entries wrap", 6, menu.pageIndex);
	}

	@Test
	public void introScrollsPagesAndCloses() throws Exception {
		Phone.choose(menu, 2);
		assertEquals(2, menu.screenState);
		assertTrue(IntroScreen.visible);
		assertEquals("游戏简介", IntroScreen.lines.elementAt(0));
		// Every intro line fits the box width less 4 pixels.
		for (int i = 0; i < IntroScreen.lines.size(); i++) {
			String line = (String) IntroScreen.lines.elementAt(i);
			assertTrue(line, Scene.getTextWidth(line) <= IntroScreen.boxWidth - 4);
		}
		Phone.down(Phone.DOWN);
		Phone.waitFor("the text to scroll", () -> IntroScreen.scrollY >= Scene.getTextHeight());
		Phone.up(Phone.DOWN);
		int held = IntroScreen.scrollY;
		Phone.press(Phone.RIGHT);
		// RIGHT scrolls one page of screenHeight - 32. Thirty presses clamp at lines × text height
		// - boxHeight + 4, where the last line shows.
		assertEquals("a page", held + Scene.screenHeight - 32, IntroScreen.scrollY);
		for (int i = 0; i < 30; i++) Phone.press(Phone.RIGHT);
		int last = IntroScreen.lines.size() * Scene.getTextHeight() - IntroScreen.boxHeight + 4;
		assertEquals("clamped to the last line", last, IntroScreen.scrollY);
		Phone.press(Phone.LEFT);
		Phone.press(Phone.LEFT);
		Phone.press(Phone.LEFT);
		Phone.press(Phone.FIRE);
		assertEquals(7, menu.screenState);
		assertFalse(IntroScreen.visible);
	}

	@Test
	public void aboutShowsItsTextAndCloses() throws Exception {
		Phone.choose(menu, 3);
		assertEquals(3, menu.screenState);
		assertEquals("关于我们", IntroScreen.lines.elementAt(0));
		assertEquals("策划：王一", IntroScreen.lines.elementAt(1));
		Phone.press(Phone.FIRE);
		assertEquals(7, menu.screenState);
	}

	@Test
	public void musicScreenTurnsTheDeclinedMusicOnAndOff() throws Exception {
		Phone.choose(menu, 5);
		assertEquals(5, menu.screenState);
		assertFalse("declined at the title", MidiPlayer.playing);
		MidiPlayer before = GameMIDlet.musicPlayer;
		// LEFT_SOFT starts the music with a new MidiPlayer in place of the old one, and FIRE stops
		// it again.
		Phone.press(Phone.LEFT_SOFT);
		Phone.waitFor("the music on with a fresh track", () -> MidiPlayer.playing
				&& GameMIDlet.musicPlayer != before);
		Phone.press(Phone.FIRE);
		Phone.waitFor("the music off", () -> !MidiPlayer.playing);
		Phone.press(Phone.RIGHT_SOFT);
		assertEquals(7, menu.screenState);
	}
}
