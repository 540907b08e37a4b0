import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class Scene extends GameUtil
{

	// scene management functions and variables
	public static boolean exiting = false;


	/** GENERAL VARIABLES */
	public static Scene currentScene = null;	// pointer to currently instantiated scene
	public static int screenWidth = 320;		// width of screen (e.g., 320)
	public static int screenHeight = 240;		// height of screen (e.g., 240)
	public static int frameMillis = 20;

	public static boolean inputEnabled = true;		// whether user input is accepted
	public static boolean resourcesReady = true;	// whether the current scene's resources are loaded
	public static boolean animationsEnabled = true;	// you may use this to pause anything that moves in the scene
	public static boolean active = true;		// whether the scene is currently on screen (instantiated)

	/** TRANSITION EFFECTS */
	public static boolean transitionActive = false;
	private static int transitionSteps = 0;
	private static int transitionFrame = 0;
	private static boolean fadingIn = false;
	private static boolean fadingOut = false;
	private static String[] loadingMessages = { "读取数据..." };

	/** FOR SQUARE TRANSITION EFFECTS */
	private static int tileSize = 32;			// the size of the square tiles
	private static int stepSize = 2;			// how fast should be fade in and fade out versus swipe across

	/** AVAILABLE TRANSITION STYLES */
	public static int transitionStyle = 2;
	public static int fadeCounter = 0;
	public static boolean coverComplete = false;
	public static boolean revealComplete = false;
	public static int gridCount;

	private static String nextSceneClass = null;	// the next scene to be instantiated

	/** INPUT VARIABLES */
	public static int keysDown = 0;			// keys currently held
	public static int keysPressed = 0;		// new keys that were just pressed
	public static int keysReleased = 0;		// keys that were just released
	public static boolean pointerDown = false;		// whether the screen is currently being touched
	public static boolean pointerPressed = false;	// whether the screen was just touched
	public static boolean pointerReleased = false;	// whether the finger was just released
	public static boolean pointerHeld = false;		// whether the screen is currently being touched

	private static int lastKeysDown = 0;		// for proxying input to the current scene
	private static int lastKeysPressed = 0;		// for proxying input to the current scene

	/** DEFAULT RESOURCES */
	public static Font font = Font.getFont(
			Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);

	public static TileSet softKeyTiles = SpriteSheets.getButtonTiles();
	public static AnimatedSprite softKeys = SpriteSheets.createButtonSprite(softKeyTiles);

	/** CONSTRUCTOR */
	public Scene()
	{
		super();
	}

	/** ABSTRACT METHODS (TO BE OVEWRRIDDEN) */
	public abstract void onEnter();
	public abstract void onLeave();
	public abstract void update();
	public abstract void paint(Graphics g);

	/**
	 * Begins a fade in effect. Transition effects are executed via the
	 * drawTransition method.
	 */
	public static void startFadeIn()
	{
		transitionActive = true;

		//// compute transitionSteps based on the transitionStyle
		switch (transitionStyle) {
			case 1 :
				// Style 1 steps scale with height: 240 * 2 / 10 + 1 = 49 frames.
				transitionSteps = ((screenHeight * 2) / 10) + 1;
				break;
			case 2 :
				// Style 2 fade-in: 240 / 32 + 32 / 2 = 7 + 16 = 23 frames.
				transitionSteps = (screenHeight / tileSize) + tileSize / stepSize;
				break;
			case 0 :
			default :
				// Style 0 adds one frame of delay per column: 320 / 32 + 16 = 26 frames.
				transitionSteps = (screenWidth / tileSize) + tileSize / stepSize;
				break;
		}

		transitionFrame = 0;
		fadingIn = true;
		fadingOut = false;
	}

	public static void startFadeOut()
	{
		transitionActive = true;

		// compute transitionSteps based on the transitionStyle
		switch (transitionStyle) {
			case 1 :
				transitionSteps = ((screenHeight * 2) / 10) + 1;
				break;
			case 2 :
				// Style 2 fade-out squares grow by 2 px a frame, so a square fills its 32 px tile
				// after 32 / 2 = 16 frames.
				transitionSteps = tileSize / stepSize;
				break;
			case 0 :
			default :
				transitionSteps = (screenWidth / tileSize) + tileSize / stepSize;
				break;
		}


		transitionFrame = 0;
		fadingIn = false;
		fadingOut = true;
	}

	/**
	 * Blocks loading only while a fade-out is still running, so the new scene is built once the
	 * screen is fully covered; with no fade-out it always allows loading.
	 */
	public static boolean canLoadScene()
	{
		// make sure outgoing transition has been completed and 
		// are ready to instantiate the pending scene
		if (fadingOut && transitionFrame <= transitionSteps)
			return false;
		else
			return true;
	}

	/**
	 * Draws the current frame of the transition effect to g with size (width,
	 * height).
	 */
	public static void drawTransition(Graphics g, int width, int height)
	{
		// The frame is advanced before drawing, so the first drawn frame is 1.
		transitionFrame++;

		// Only a fade-in switches itself off; a fade-out keeps drawing its final frame until
		// startFadeIn replaces it.
		if (fadingIn && transitionFrame > transitionSteps)
		{
			// fading in is complete, so shutoff the transition effect
			transitionActive = false;
		}

		if (!transitionActive)
			return;

		// This replaces any clip the caller had set.
		g.setClip(0, 0, width, height);
		g.setColor(0);

		switch (transitionStyle) {
			case 1 :
				if (fadingIn)
					drawDiagonalIn(g, width, height, transitionFrame);
				if (fadingOut)
					drawDiagonalOut(g, width, height, transitionFrame);
				break;
			case 2 :
				g.setColor(0xffffff);//白色
				int w = width / tileSize + 1;
				int h = height / tileSize + 1;

				if (fadingOut)
					for (int x = 0; x < w; x++)
					{
						for (int y = 0; y < h; y++)
						{
							// Each square grows from its tile's top-left corner by 2 px a frame,
							// e.g. frame 5 gives a 10 px square.
							g.fillRect(x * tileSize, y * tileSize, 
									transitionFrame * stepSize, transitionFrame
									* stepSize);
						}
					}
				if (fadingIn)
					for (int x = 0; x < w; x++)
					{
						for (int y = 0; y < h; y++)
						{
							// At frame 16 or later the size is zero or negative, and fillRect then
							// draws nothing.
							g.fillRect(x * tileSize, y * tileSize, tileSize
									- transitionFrame * stepSize, tileSize
									- transitionFrame * stepSize);
						}
					}
				break;
			case 0 :
			default :
				// The extra column covers the partial tile at the right edge: 320 / 32 + 1 = 11
				// columns.
				int size = width / tileSize + 1;

				if (fadingIn)
					for (int x = 0; x < size; x++)
					{
						// Column x starts shrinking x frames later than column 0, giving a
						// left-to-right sweep.
						g.fillRect(x * tileSize, 0, tileSize - (transitionFrame
								- x ) * stepSize, height);
					}
				// fadeOut
				if (fadingOut)
					for (int x = 0; x < size; x++)
					{
						// Each bar grows leftward from its column's left edge; until the frame
						// passes x its width is not positive and nothing is drawn.
						g.fillRect((x * tileSize) 
								- (((transitionFrame	- x) * stepSize)), 0,
								((transitionFrame	- x) * stepSize), height);
					}

				break;
		}
		if (loadingMessages != null)
		{
			// The message appears only on the first fade-in frame and the last fade-out frames,
			// when the screen is covered.
			if ((fadingIn && transitionFrame <= 1) 
					|| (fadingOut && transitionFrame >= transitionSteps - 1))
			{
				// Each line takes the font height plus a 1 px gap.
				int totalHeight = loadingMessages.length * 
					(getTextHeight() + 1);
				int cury = screenHeight / 2 - (totalHeight / 2);
				for (int x = 0; x < loadingMessages.length; x++)
				{
					drawText(g, loadingMessages[x], 
							(screenWidth / 2) - 
							(getTextWidth(loadingMessages[x]) / 2),
							(cury + ((getTextHeight() + 1) * x)), 0xffffff);
				}
			}
		}

	}

	/**
	 * 方块沿对角线过渡渐显：方块随 count 增大而缩小
	 */
	public static boolean drawDiagonalIn(Graphics g, int width, int height,
			int count)
	{
		//计算宽高决定尺寸,寻找最长边作为画布尺寸
		//计算画布需要的网格数目
		gridCount = (height > width ? height : width) / 16 + 1;

		int currentSize = 16;
		for (int i = 0; i < gridCount * gridCount; ++i)
		{
			// Cells on the same diagonal (column + row) share a start frame, so the effect sweeps
			// from the top-left corner.
			int currentFrame = (i % gridCount) + (i / gridCount);
			if (currentFrame < (count - 1))
				currentSize = 16 - ((count - 1)
						- (i % gridCount) - (i / gridCount)) * 2;
			else
				currentSize = 16;
			// After its start a cell shrinks 2 px a frame, so it is gone 8 frames later.
			if (currentSize < 0) currentSize = 0;
			if (currentSize > 0)
			{
				g.setColor(0x000000);//黑色
				// Offsetting by half the lost size keeps the square centred in its 16 px cell.
				g.fillRect((i % gridCount) * 16 + (16 - currentSize) / 2, (i
						/ gridCount) * 16 + (16 - currentSize) / 2, currentSize,
						currentSize);
			}
		}

		// currentSize here belongs to the last cell, on the last diagonal. For 320 x 240,
		// gridCount = 21, that diagonal is 40, and this is true once count >= 49.
		if (currentSize == 0) return true;
		else return false;
	}

	/**
	 * 方块沿对角线过渡渐隐：方块随 count 增大而变大
	 */
	public static boolean drawDiagonalOut(Graphics g, int width, int height,
			int count)
	{
		//计算宽高决定尺寸,寻找最长边作为画布尺寸
		gridCount = (height > width ? height : width) / 16 + 1;
		int currentSize = 0;

		for (int i = 0; i < gridCount * gridCount; ++i)
		{
			int currentFrame = (i % gridCount) + (i / gridCount);
			if (currentFrame < (count - 1))
				currentSize = ((count - 1)
						- (i % gridCount) - (i / gridCount)) * 2;
			else
				currentSize = 0;
			// Cells grow 2 px a frame and stop at the full 16 px cell.
			if (currentSize > 16) currentSize = 16;
			if (currentSize > 0)
			{
				g.setColor(0x000000);//黑色
				g.fillRect((i % gridCount) * 16 + (16 - currentSize) / 2, (i
						/ gridCount)	* 16 + (16 - currentSize) / 2, currentSize,
						currentSize);
			}
		}

		// True once the bottom-right cell is full, which for a 21-cell grid also happens at count
		// >= 49.
		if (currentSize == 16) return true;
		else return false;
	}
	
	/**
	 * Scene 完成过渡渐显渐隐 
	 * 三个变量配置来使用
	 * public static boolean coverComplete = false;
	 * public static boolean revealComplete = false;
	 * public static int fadeCounter = 0;
	 * 先盖上(isCovered)，再揭开(isTransitionDone)
	 */
	public static void updateTransition(Graphics g)
	{
		// The cap is applied before the increment, so the counter can reach 51; completing needs
		// count >= 2 * gridCount + 7.
		if (fadeCounter > 50) fadeCounter = 50;//限制延迟帧数
		// The counter stops once the reveal has finished.
		if (!revealComplete) fadeCounter++;

		if (!coverComplete)//盖完没盖
		{
			coverComplete = drawDiagonalOut(g, screenWidth, screenHeight, fadeCounter);
			// Restarting at 0 makes the drawDiagonalIn call below, in this same frame, draw every
			// cell at full size, so the screen stays covered.
			if (coverComplete) fadeCounter = 0;
		}
		if (coverComplete && !revealComplete) //盖完，未揭开
			revealComplete = drawDiagonalIn(g, screenWidth, screenHeight, fadeCounter);
	}

	public static void resetTransition()
	{
		coverComplete = false;
		revealComplete = false;
		fadeCounter = 0;
	}

	/**
	 * True only between cover and reveal, which is the window in which the scene can be swapped
	 * unseen.
	 */
	public static boolean isCovered()
	{
		if (coverComplete && !revealComplete) return true;
		else return false;
	}

	public static boolean isTransitionDone()
	{
		if (coverComplete && revealComplete) return true;
		else return false;
	}

	/** font functions */

	public static void drawOutlinedText(Graphics g, String message, int x, 
			int y)
	{
		if (message == null) {System.out.println("str == null err!!!"); return;}
		// Only this overload checks for null.
		drawOutlinedText(g, message, x, y, 
				Graphics.TOP | Graphics.LEFT, 0xff0000, 0xffffff);
	}

	public static void drawOutlinedText(Graphics g, String message, int x, 
			int y, int anchor, int color, int lineColor)
	{
		// The eight one-pixel offsets draw the outline first, and the main text is drawn over it
		// last.
		g.setColor(lineColor);
		g.setFont(font);
		g.drawString(message, x - 1, y - 1, anchor);
		g.drawString(message, x, y - 1, anchor);
		g.drawString(message, x + 1, y - 1, anchor);
		g.drawString(message, x - 1, y, anchor);
		g.drawString(message, x + 1, y, anchor);
		g.drawString(message, x - 1, y + 1, anchor);
		g.drawString(message, x, y + 1, anchor);
		g.drawString(message, x + 1, y + 1, anchor);


		g.setColor(color);
		g.drawString(message, x, y, anchor);
	}

	/** SCENE MANAGEMENT FUNCTIONS */

	/**
	 * Loads the scene specified by sceneName. This function is asynchronous:
	 * it disables input and starts the fade out; instantiateScene creates the
	 * scene once the fade out has finished.
	 */
	public static void loadScene(String sceneName)
	{
		loadingMessages = new String[] { "读取数据..." };
		nextSceneClass = sceneName;
		// Input stays off and resources stay marked as not ready until instantiateScene succeeds.
		inputEnabled = false;
		resourcesReady = false;
		startFadeOut();
	}

	public static void instantiateScene()
	{
		if (nextSceneClass != null && canLoadScene())
		{
			// clean up
			try
			{
				// The old scene is dropped before gc so it can be collected before the new one is
				// built.
				currentScene = null;
				System.gc();
				Thread.sleep(1);

				// The name must be a class with a public no-argument constructor; a class that is
				// not a Scene throws ClassCastException, which is caught below.
				currentScene = (Scene) Class.forName(nextSceneClass)
						.newInstance();

				resourcesReady = true;
				inputEnabled = true;
				startFadeIn();

				// This is cleared only on success, so after a failure the same scene is tried
				// again on the next call.
				nextSceneClass = null;
			}
			catch (Exception e)
			{
				System.out.println("异常：" + e.getMessage());
				exiting = true;
			}
		}
	}

	public static final void resetInput()
	{
		keysDown = 0;
		keysPressed = 0;
		keysReleased = 0;
		pointerDown = false;
		pointerPressed = false;
		pointerReleased = false;
		pointerHeld = false;
		lastKeysDown = 0;
		lastKeysPressed = 0;
	}

	public static final void advanceInput()
	{
		// The flags are copied to last* before clearing, so isPressed and isDown read the previous
		// frame's input; keysDown and pointerDown are kept because they describe keys and touches
		// still held.
		lastKeysDown = keysDown;
		lastKeysPressed = keysPressed;

		// reset these flags
		keysPressed = 0;
		keysReleased = 0;
		pointerReleased = false;
		pointerHeld = false;
		
		pointerPressed = false;
	}

	/** METHODS TO PROXY THE CACHED INPUT TO THE CURRENT SCENE */
	public static boolean isPressed(int keys)
	{
		if (!inputEnabled) return false;

		// True if any bit of the keys mask matches.
		if ((lastKeysPressed & keys) != 0) return true;
		return false;
	}

	public static boolean isDown(int keys)
	{
		if (!inputEnabled) return false;

		if ((lastKeysDown & keys) != 0) return true;
		return false;
	}


	/** HELPER FUNCTIONS FOR PAINTING */

	/**
	 * Clips the canvas Graphics g to the screen.
	 */
	public static void clipToScreen(Graphics g)
	{
		g.setClip(0, 0, screenWidth, screenHeight);
	}

	public static void fillScreen(Graphics g, int color)
	{
		g.setColor(color);
		g.fillRect(0, 0, screenWidth, screenHeight);
	}

	/** Clears the canvas with color. */
	public static void clearScreen(Graphics g, int color)
	{
		clipToScreen(g);
		fillScreen(g, color);
	}

	public static int getTextWidth(String text)
	{
		return font.stringWidth(text);
	}

	public static int getTextHeight()
	{
		return font.getHeight();
	}

	public static void drawText(Graphics g, String text, int x, int y, int color)
	{
		g.setFont(font);
		g.setColor(color);
		g.drawString(text, x, y, Graphics.TOP | Graphics.LEFT);
	}

	public static void drawImageClipped(Graphics g, Image image, int iX, int iY, int width, 
			int height, int drawX, int drawY)
	{
		// preserve current clipping bounds
		int clipX = g.getClipX();
		int clipY = g.getClipY();
		int clipWidth = g.getClipWidth();
		int clipHeight = g.getClipHeight();

		// draw with adjusted clip bounds
		g.setClip(drawX, drawY, width, height);
		// Offsetting by (iX, iY) puts that image pixel at (drawX, drawY), e.g. iX = 16 draws the
		// image 16 px further left.
		g.drawImage(image, drawX - iX, drawY - iY, Graphics.TOP
				| Graphics.LEFT);

		// restore clip bounds
		g.setClip(clipX, clipY, clipWidth, clipHeight);
	}

	public static void drawLeftSoftKey(Graphics g)
	{
		drawLeftSoftKey(g, 0, screenHeight);
	}

	public static void drawRightSoftKey(Graphics g)
	{
		drawRightSoftKey(g, screenWidth, screenHeight);
	}

	public static void drawLeftSoftKey(Graphics g, int x, int y)
	{
		softKeys.setAnimationFrame(0, 0);
		softKeys.draw(g, x, y);
	}

	public static void drawRightSoftKey(Graphics g, int x, int y)
	{
		softKeys.setAnimationFrame(0, 1);
		softKeys.draw(g, x, y);
	}

}
