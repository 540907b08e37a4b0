import static org.junit.Assert.*;

import org.junit.Test;

/** More games asks the phone to open the link, then the MIDlet ends. */
public class MoreGamesTest {
	@Test
	public void moreGamesOpensTheLinkAndEnds() throws Exception {
		ScreenP00_Menu menu = Phone.startToMenu(false);
		Phone.choose(menu, 4);
		assertEquals(4, menu.screenState);
		assertTrue(Scene.exiting);
		Phone.waitFor("the MIDlet to end", () -> org.microemu.MIDletBridge.getCurrentMIDlet() != GameMIDlet.instance);
	}
}
