import static org.junit.Assert.*;

import org.junit.Test;

/** Jobs 1 and 2: the MIDlet starts on the title, which asks about music and loads the menu. */
public class TitleTest {
	@Test
	public void startsOnTheTitleWhichAsksAboutMusic() throws Exception {
		Phone.start();
		ScreenP00_Title title = (ScreenP00_Title) Scene.currentScene;
		assertSame(Phone.canvas, javax.microedition.lcdui.Display.getDisplay(GameMIDlet.instance).getCurrent());
		Phone.waitFor("the music question", () -> title.state == 1);
		assertTrue("the logo was shown first", title.introTimer > 40);
		assertEquals("是否开启音乐？", title.message);
		assertEquals(176, Scene.screenWidth);
		assertEquals(220, Scene.screenHeight);

		MidiPlayer before = GameMIDlet.musicPlayer;
		Phone.press(Phone.LEFT_SOFT);
		assertTrue(MidiPlayer.enabled);
		assertTrue(MidiPlayer.playing);
		assertNotSame("the logo track replaced the first one", before, GameMIDlet.musicPlayer);
		assertEquals(2, title.state);
		Phone.waitFor("the menu", () -> Scene.currentScene instanceof ScreenP00_Menu);
		assertTrue("the loading animation ran to its end", title.loadStarted);
	}
}
