import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The scrolling text box of the intro and about screens. show wraps the text to the box width with
 * Scene.font, breaking lines at '\n' too; scroll moves it, clamped to the text.
 */
public final class IntroScreen {
	public static boolean visible = false;
	public static Vector lines = new Vector();
	public static Image background;
	public static int boxX, boxY, boxWidth, boxHeight;
	public static int scrollY = 0;

	public static void show(String text, Image image, int x, int y, int width, int height) {
		background = image;
		boxX = x;
		boxY = y;
		boxWidth = width;
		boxHeight = height;
		scrollY = 0;
		lines = new Vector();
		int start = 0;
		for (int i = 0; i <= text.length(); i++) {
			// A line ends at '\n', at the end of the text, or before the character that would
			// overflow the box.
			if (i == text.length() || text.charAt(i) == '\n') {
				lines.addElement(text.substring(start, i));
				start = i + 1;
			} else if (i > start && Scene.font.substringWidth(text, start, i - start + 1) > width - 4) {
				lines.addElement(text.substring(start, i));
				start = i;
			}
		}
		visible = true;
	}

	/** Moves the text by dy pixels, keeping it between its top and its last line. */
	public static void scroll(int dy) {
		int max = lines.size() * Scene.getTextHeight() - boxHeight + 4;
		scrollY += dy;
		if (scrollY > max) scrollY = max;
		if (scrollY < 0) scrollY = 0;
	}

	public static void hide() {
		visible = false;
	}

	public static void paint(Graphics g) {
		if (!visible) return;
		int cx = g.getClipX(), cy = g.getClipY(), cw = g.getClipWidth(), ch = g.getClipHeight();
		g.setColor(0);
		g.fillRect(boxX, boxY, boxWidth, boxHeight);
		if (background != null) g.drawImage(background, boxX, boxY, Graphics.TOP | Graphics.LEFT);
		g.setColor(0xffffff);
		g.drawRect(boxX, boxY, boxWidth - 1, boxHeight - 1);
		g.setClip(boxX + 1, boxY + 1, boxWidth - 2, boxHeight - 2);
		for (int i = 0; i < lines.size(); i++) {
			Scene.drawText(g, (String) lines.elementAt(i), boxX + 2,
					boxY + 2 + i * Scene.getTextHeight() - scrollY, 0xffffff);
		}
		g.setClip(cx, cy, cw, ch);
	}
}
