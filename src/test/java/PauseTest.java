/*
 * Checks that the host's pauseApp stops the music and sets paused. The canvas is then hidden
 * behind a form and shown again, which sets paused once more, so the menu ignores RIGHT until '*'
 * clears paused and keys work again.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

import org.junit.Test;

/** The host's pause stops the music; shown again, the menu waits for '*'. */
public class PauseTest {
	@Test
	public void pauseStopsTheMusicAndTheMenuResumesOnStar() throws Exception {
		ScreenP00_Menu menu = Phone.startToMenu(true);
		assertTrue(MidiPlayer.playing);
		org.microemu.MIDletBridge.getMIDletAccess(GameMIDlet.instance).pauseApp();
		assertFalse(MidiPlayer.playing);
		assertTrue(GameMIDlet.paused);

		Display display = Display.getDisplay(GameMIDlet.instance);
		// Paused is cleared here so that the later wait can only pass when showing the canvas sets
		// it again.
		GameMIDlet.paused = false;
		display.setCurrent(new Form("来电"));
		Phone.waitFor("the canvas hidden", () -> !Phone.canvas.isShown());
		display.setCurrent(Phone.canvas);
		Phone.waitFor("the menu told it is shown", () -> GameMIDlet.paused);
		int page = menu.pageIndex;
		Phone.press(Phone.RIGHT);
		assertEquals("keys wait while paused", page, menu.pageIndex);
		Phone.press('*');
		assertFalse(GameMIDlet.paused);
		Phone.press(Phone.RIGHT);
		assertNotEquals(page, menu.pageIndex);
	}
}
