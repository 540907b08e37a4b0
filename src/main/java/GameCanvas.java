import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The one screen of the game. Each repaint is a frame: the pending scene is built, the current
 * scene updates and paints, input moves on a frame, and a running transition is drawn over it.
 * Key codes become the input bits that Scene.isPressed and isDown test.
 */
public final class GameCanvas extends Canvas {

	protected final void paint(Graphics g) {
		Scene.screenWidth = getWidth();
		Scene.screenHeight = getHeight();
		Scene.instantiateScene();
		Scene.advanceInput();
		if (Scene.currentScene != null) {
			Scene.currentScene.update();
			Scene.currentScene.paint(g);
		}
		if (Scene.transitionActive) {
			Scene.drawTransition(g, Scene.screenWidth, Scene.screenHeight);
		}
	}

	/**
	 * Digits 0-9 are bits 0-9, '#' 1024, '*' 2048, up 4096, down 8192, left 16384, right 32768,
	 * fire 65536, right soft 131072, left soft 262144; any other key is 0.
	 */
	public static int keyBit(int keyCode) {
		if (keyCode >= '0' && keyCode <= '9') return 1 << (keyCode - '0');
		switch (keyCode) {
			case '#': return 1024;
			case '*': return 2048;
			case -1: return 4096;
			case -2: return 8192;
			case -3: return 16384;
			case -4: return 32768;
			case -5: return 65536;
			case -7: return 131072;
			case -6: return 262144;
			default: return 0;
		}
	}

	protected final void keyPressed(int keyCode) {
		Scene.keysDown |= keyBit(keyCode);
		Scene.keysPressed |= keyBit(keyCode);
	}

	protected final void keyReleased(int keyCode) {
		Scene.keysDown &= ~keyBit(keyCode);
		Scene.keysReleased |= keyBit(keyCode);
	}

	protected final void showNotify() {
		if (Scene.currentScene != null) Scene.currentScene.onEnter();
	}

	protected final void hideNotify() {
		if (Scene.currentScene != null) Scene.currentScene.onLeave();
	}
}
