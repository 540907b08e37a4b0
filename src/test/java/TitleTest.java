import static org.junit.Assert.*;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

/** The MIDlet starts on the title, which asks about music and loads the menu. */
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

	/** The next scene is built once the fade-out has covered the screen, and the fade-in reveals it. */
	@Test
	public void aSceneIsSwappedUnderACoverThatIsThenLifted() throws Exception {
		Phone.start();
		int w = Scene.screenWidth, h = Scene.screenHeight;
		int[] atSwap = new int[w * h], atLastFrame = new int[w * h];
		Phone.run(() -> {
			Image screen = Image.createImage(w, h);
			Graphics g = screen.getGraphics();
			Scene.startFadeOut();
			while (!Scene.canLoadScene()) frame(g, w, h);
			screen.getRGB(atSwap, 0, w, 0, 0, w, h);
			Scene.startFadeIn();
			while (Scene.transitionActive) {
				frame(g, w, h);
				if (Scene.transitionActive) screen.getRGB(atLastFrame, 0, w, 0, 0, w, h);
			}
		});
		for (int i = 0; i < w * h; i++) {
			assertEquals("covered at the swap", 0xffffff, atSwap[i] & 0xffffff);
			assertEquals("uncovered at the end", 0x000080, atLastFrame[i] & 0xffffff);
		}
	}

	/** A frame as GameCanvas draws it: the scene (here one colour), then the transition over it. */
	private static void frame(Graphics g, int w, int h) {
		g.setColor(0x000080);
		g.fillRect(0, 0, w, h);
		Scene.drawTransition(g, w, h);
	}
}
