/*
 * Takes menu entry 6. The first RIGHT_SOFT confirms quitting and moves to the links page without
 * exiting, and the second sets exiting. The MIDlet is then done once its context is gone or
 * another MIDlet is current.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/** Quit asks to confirm, shows the links page, and the MIDlet ends. */
public class QuitTest {
	@Test
	public void quitConfirmsShowsTheLinksAndEnds() throws Exception {
		ScreenP00_Menu menu = Phone.startToMenu(false);
		Phone.choose(menu, 6);
		assertEquals(6, menu.screenState);
		assertEquals("确认退出", menu.hintText);
		Phone.press(Phone.RIGHT_SOFT);
		assertEquals("the links page", 1, menu.exitStep);
		assertFalse(Scene.exiting);
		Phone.press(Phone.RIGHT_SOFT);
		assertTrue(Scene.exiting);
		Phone.waitFor("the MIDlet to end", () -> org.microemu.MIDletBridge.getMIDletContext() == null
				|| org.microemu.MIDletBridge.getCurrentMIDlet() != GameMIDlet.instance);
	}
}
