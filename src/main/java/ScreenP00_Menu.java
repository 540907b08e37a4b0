/*
 * Runs a game's title menu as a state machine keyed by screenState: update reads keys and changes
 * state, and paint draws the matching screen. Once a transition covers the display, paint also
 * carries out the switch stored in pendingScreen. Starting play leads to head selection, where the
 * player picks one of five slots. Two more marks are then placed on random free slots in a timed
 * sequence before ScreenP00_Game is loaded. Slot choices live in static arrays that are saved to
 * and restored from a record store, and music, intro, about, links and quit screens share the same
 * loop.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class ScreenP00_Menu extends Scene {
	public TileSet menuCursorTiles;

	public AnimatedSprite menuCursorSprite;

	public TileSet soundTiles;

	public AnimatedSprite soundSprite;

	public Image backgroundImage;

	public Image headChoiceImage;

	public TileSet menuItemTiles;

	public AnimatedSprite menuItemSprite;

	public TileSet buttonTiles;

	public AnimatedSprite bottomBarSprite;

	public AnimatedSprite startButtonPanel;

	public AnimatedSprite backButtonPanel;

	public AnimatedSprite exitPanel;

	public AnimatedSprite quitPanel;

	public Image moreBackImage;

	public TileSet cardWidget;

	public static AnimatedSprite cardPanel;

	public TileSet headMarkTiles;

	public AnimatedSprite headMarks;

	public TileSet handTiles;

	public static AnimatedSprite handCursor;

	/**
	 * Indexed by slot, the same index as headXs and headYs; drawHeadSelect shows the entry for
	 * selectedIndex.
	 */
	public static final String[] headSpeeches = { "你的就是我的", "贪财！憨人有憨福", "我不是财迷", "胡搞瞎搞！",
			"人生不如意。。。" };

	public static final String[] headNames = { "钱夫人", "阿土伯", "孙小美", "乌米", "沙隆巴斯" };

	/**
	 * Top of the text row used for the speech line and the hint, 35 pixels above the screen
	 * bottom.
	 */
	public static final int textBaseY = screenHeight - 35;

	/**
	 * One byte per slot: -1 is free, 0 marks the player's pick, and 1 and 2 are the marks placed
	 * by tryAssignHead. Saved and loaded as five bytes in slot order.
	 */
	public static byte[] headChoices = { -1, -1, -1, -1, -1 };

	/**
	 * What drawHeadSelect actually shows; it is copied from headChoices only at steps 3 and 5, so
	 * each random mark appears one step after it is placed.
	 */
	public static int[] prevHeadChoices = { -1, -1, -1, -1, -1 };

	/**
	 * Slot positions for a 176-pixel-wide layout, shifted by half the extra width; - binds tighter
	 * than >>, so the term is (screenWidth - 176) >> 1. For screenWidth 240 the shift is 32, and
	 * slot 0 sits at 44 + 32 - 20 = 56.
	 */
	public int[] headXs = { 44 + (screenWidth - 176 >> 1) - 20,
			126 + (screenWidth - 176 >> 1) + 30,
			84 + (screenWidth - 176 >> 1) + 10,
			48 + (screenWidth - 176 >> 1) - 20,
			124 + (screenWidth - 176 >> 1) + 30 };

	/**
	 * Same centring for a 220-pixel-tall layout; for screenHeight 320 the shift is 50, and slot 2
	 * sits at y 161.
	 */
	public int[] headYs = {
			84 + (screenHeight - 220 >> 1) - 10,
			74 + (screenHeight - 220 >> 1) - 10,
			111 + (screenHeight - 220 >> 1),
			129 + (screenHeight - 220 >> 1) + 10,
			133 + (screenHeight - 220 >> 1) + 10 };

	public int cursorX;

	public int cursorY;

	/**
	 * Slot under the hand cursor during head selection; static, so it keeps its value across menu
	 * instances until startGame sets it to 2.
	 */
	public static int selectedIndex = 0;

	/**
	 * Head-selection step: 0 the player chooses, 1 to 5 place and reveal the two other marks on
	 * timers, 6 waits for a key, and 7 follows the game scene request.
	 */
	public static int menuStep = 0;

	public String hintText = "按任意键继续";

	/**
	 * Shared press flag: in head selection it picks the pressed hand frame, and on the music
	 * screen it holds the toggle until drawMusicToggle's timer runs out.
	 */
	public boolean actionPending = false;

	/**
	 * Per menu page; loadAssets clears entry 1 when no saved game exists, so moveFocus skips it.
	 */
	public boolean[] pageEnabled = new boolean[] { true, true, true, true, true, true,
			true };

	/**
	 * Current screen: 7 main menu, 0 head selection, 2 intro, 3 about, 4 links, 5 music toggle, 6
	 * quit; state 1 reads no keys.
	 */
	public int screenState = 7;

	/**
	 * Screen to switch to once the transition covers the display, checked in paint: 0 starts head
	 * selection, 7 returns to the main menu, -1 means none. While it is set, the main menu ignores
	 * keys.
	 */
	public int pendingScreen = -1;

	/**
	 * Main menu page under the cursor, 0 to 6; it is also the frame index of menuItemSprite.
	 */
	public int pageIndex = 0;

	/**
	 * Its length of seven sets the page count that moveFocus wraps over.
	 */
	private String pageNames[] = new String[] { "ScreenP00_World", "", "", "",
			"", "", "Exit" };

	public static final int centerX = screenWidth >> 1;

	/**
	 * Y of the menu item and cursor sprites; for screenHeight 320 it is 320 - 30 - 50 = 240.
	 */
	public static final int bottomY = screenHeight - 30
			- (screenHeight - 220 >> 1);

	public static String introText = "游戏简介"
			+ "\n经典益智游戏大富翁系列在手机上的第五作。"
			+ "玩家选择孙小美、钱夫人、阿土伯、沙隆巴斯或乌米展开新一轮的角逐。游戏目标只有一个：赚取最多的金钱！\n\n"
			+ "规则说明之一\n游戏中，角色拥有现金和储蓄两项属性。"
			+ "当两项之和小于零时，该角色破产。三位角色中若有两位破产，则剩余的角色获得游戏胜利\n\n"
			+ "规则说明之二\n游戏中，三位角色轮流掷筛子决定行走步数。"
			+ "支付现金可购置房产。房产为玩家的住宅。并且住宅可升级。"
			+ "住宅升级的价格也受各种影响而不同。\n\n"
			+ "规则说明之三\n游戏中每回合开始时，玩家可以使用道具卡。"
			+ "道具卡拥有各种奇特的功能。在卡片店可获得道具卡。\n\n"
			+ "规则说明之四\n每个玩家拥有一个主城，在主城内可升级使用双筛子、租金加倍和建造城堡。"
			+ "升级所需材料需要玩家占领特别地块建造特别建筑才能获得，当玩家升级建造城堡功能后，"
			+ "可将相邻两地块的最高级建筑合并升级成城堡。\n\n"
			+ "规则说明之五\n地图上有三处特殊地块，左上角可以建造矿场，左下角可以建造船，右下角可以"
			+ "建造伐木场。不同地块可以获得不同资源，利用这些资源可以升级主城中的各种功能，"
			+ "资源可以再商店进行交换。\n\n"
			+ "操作说明:\n方向键：切换选项\n中心键：确认\n左软键：确认\n右软键：返回/取消\n*号键：切换游戏托管状态"
			+ "，在托管状态下*号键切换至非托管状态\n9号键：查看地图" + "\n\n";

	public static String aboutText = "关于我们" + "\n" + "策划：王一\n程序：李二"
			+ "\n美工：刘三 赵四\n音乐：示例音乐工作室提供\n测试：王一" + "\n\n" + "客服资讯\n开发商：示例软件\n发行商："
			+ "示例发行公司\n客服电话：\n4000000000\n客服电子邮件：\nservice@support.example" + "\n\n"
			+ "移动专用版本\n" + "\n";

	/**
	 * Quit flow step: 0 shows the confirmation text, 1 the links page, and 2 follows the exit
	 * request.
	 */
	public int exitStep = 0;

	public String[] moreLinks = { "更多精彩游戏", "尽在游戏频道", "wap.games.example" };

	/**
	 * Restarts the menu music from scratch; if the player fails, the error is ignored and the menu
	 * runs silent.
	 */
	public ScreenP00_Menu() {
		if (GameMIDlet.musicPlayer != null) {

			GameMIDlet.musicPlayer.close();
		}
		try {
			GameMIDlet.musicPlayer = new MidiPlayer("/0.mid", "audio/midi", -1);
			GameMIDlet.musicPlayer.start();
		} catch (Exception e) {

		}
		inputEnabled = true;
		// A set backFromGame is consumed once and leaves the transition flags as they are. Otherwise
		// both flags are marked complete.
		if (ScreenP00_Game.backFromGame) {
			ScreenP00_Game.backFromGame = false;
		} else {
			Scene.revealComplete = true;
			Scene.coverComplete = true;
		}
		Scene.fadeCounter = 0;
		Scene.resourcesReady = true;
		Scene.animationsEnabled = true;
		screenState = 7;
		pendingScreen = -1;
		// Cleared so a later page-0 start builds a fresh selection instead of loading the saved
		// one.
		ScreenP00_Game.continueSaved = false;
		loadAssets();
		GameUtil.reset();
		GameMIDlet.paused = false;
	}

	/**
	 * Loads images and sprite sets and decides which menu pages are enabled. A failing background
	 * or head image load only prints the trace.
	 */
	public final void loadAssets() {
		try {
			this.backgroundImage = Image.createImage("/back.png");
			this.headChoiceImage = Image.createImage("/headchoise.png");
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		menuItemTiles = SpriteSheets.getMenuStrTiles();
		menuItemSprite = SpriteSheets.createMenuStrSprite(menuItemTiles);
		menuCursorTiles = SpriteSheets.getMenuStrArrayTiles();
		menuCursorSprite = SpriteSheets.createMenuStrArraySprite(menuCursorTiles);
		cardWidget = SpriteSheets.getStoneTiles();
		cardPanel = SpriteSheets.createStoneSprite(cardWidget);
		headMarkTiles = SpriteSheets.get3pTiles();
		headMarks = SpriteSheets.create3pSprite(headMarkTiles);
		handTiles = SpriteSheets.getHandTiles();
		handCursor = SpriteSheets.createHandSprite(handTiles);
		soundTiles = SpriteSheets.getSubMenuTiles();
		soundSprite = SpriteSheets.createSubMenuSprite(soundTiles);
		// Rebuilt on each load, so page 1 is enabled again once a save exists.
		pageEnabled = new boolean[] { true, true, true, true, true, true, true };
		if (!hasSavedGame()) {
			pageEnabled[1] = false;
		}
		buttonTiles = SpriteSheets.getButtonTiles();
		bottomBarSprite = PanelFactory.createBottomBarSprite(buttonTiles);
		startButtonPanel = PanelFactory.createStartButtonPanel(buttonTiles);
		backButtonPanel = PanelFactory.createBackButtonPanel(buttonTiles);
		exitPanel = PanelFactory.createExitPanel(buttonTiles);
		quitPanel = PanelFactory.createQuitPanel(buttonTiles);
		try {
			this.moreBackImage = Image.createImage("/moreBack.png");
		} catch (Exception ex) {
		}
	}

	/**
	 * While paused, only key code 2048 is read: it stops the music player and clears the pause,
	 * and every state handler is skipped until then.
	 */
	public final void update() {
		if (GameMIDlet.paused) {
			if (isPressed(2048)) {
				try {

					MidiPlayer.stop();
				} catch (Exception e) {

				}
				GameMIDlet.paused = false;
			}
			return;
		}
		switch (this.screenState) {
		case 0:
			updateHeadSelect();
			break;

		case 7:
			// A switch is already queued, so keys wait until paint has carried it out.
			if (this.pendingScreen >= 0)
				return;
			if (!isTransitionDone())
				return;

			if (isPressed(16384) || isPressed(16))
				moveFocus(-1);
			if (isPressed(32768) || isPressed(64))
				moveFocus(1);
			// Page 0 starts a fresh selection behind a transition, and page 1 restores the saved
			// slots at once through startGameFromMenu. The other pages open their sub-screens
			// directly.
			if (isPressed(327680)
					|| isPressed(32)) {
				switch (this.pageIndex) {
				case 0:
					this.pendingScreen = 0;
					resetTransition();
					break;
				case 1:
					startGameFromMenu();
					break;
				case 2:
					showIntro();
					break;
				case 3:
					showAbout();
					break;
				case 4:
					showMore();
					break;
				case 5:
					showMusicToggle();
					break;
				case 6:
					showQuit();
					break;
				}
			}
			break;

		case 5:
			updateMusicToggle();
			break;

		case 6:
			updateQuit();
			break;

		case 2:
			scrollIntro();
			break;

		case 3:
			scrollAbout();
			break;

		case 1:
			break;

		case 4:
			openBrowser();
			break;
		}
	}

	/**
	 * Draws the screen, then the IntroScreen overlay and the transition, and only then acts on
	 * pendingScreen. A queued switch therefore happens on the first frame Scene.isCovered reports
	 * true, and the pause banner is drawn last, over everything.
	 */
	public final void paint(Graphics g) {
		Scene.clearScreen(g, 0);

		switch (this.screenState) {
		case 0:
			drawHeadSelect(g);
			break;

		default:
			// Covers the main menu and any state without its own case; since - binds tighter than
			// >>, the image is centred.
			g.drawImage(this.backgroundImage, screenWidth
					- this.backgroundImage.getWidth() >> 1, screenHeight
					- this.backgroundImage.getHeight() >> 1, Graphics.TOP | Graphics.LEFT);

			this.menuItemSprite.setAnimationFrame(this.pageIndex, 0);
			this.menuItemSprite.draw(g, centerX, bottomY);
			this.menuCursorSprite.advanceLooping();
			this.menuCursorSprite.draw(g, centerX, bottomY);
			drawLeftSoftKey(g);
			break;
		// Music and quit screens draw without the menu background, on a screen cleared to 0.
		case 5:
			drawMusicToggle(g);
			break;

		case 6:
			drawQuit(g);
			break;

		case 3:
		case 2:
		case 1:
		case 4:
			break;

		}

		IntroScreen.paint(g);

		Scene.updateTransition(g);

		if (this.pendingScreen >= 0 && Scene.isCovered())
			switch (this.pendingScreen) {
			// Deferred start: the head-selection layout is set up while the screen is covered.
			case 0:
				this.pendingScreen = -1;
				startGame();
				break;
			case 7:
				this.pendingScreen = -1;
				this.screenState = 7;
				break;
			}
		if (GameMIDlet.paused) {
			String hint = "按*键继续";
			g.setColor(0);
			g.fillRect(0, (screenHeight - getTextHeight() >> 1) - 3,
					screenWidth, getTextHeight() + 6);
			drawText(g, hint, screenWidth - getTextWidth(hint) >> 1,
					screenHeight - getTextHeight() >> 1, 0xffffff);
			drawLeftSoftKey(g);
			drawRightSoftKey(g);
		}
	}

	/**
	 * Pauses the music and raises GameMIDlet.paused; update then waits for key 2048, and paint
	 * shows the resume banner.
	 */
	public final void onEnter() {
		try {

			MidiPlayer.pause();
		} catch (Exception e) {

		}
		GameMIDlet.paused = true;
	}

	public final void onLeave() {
	}

	/**
	 * Clears every slot and starts the cursor on slot 2. When ScreenP00_Game.continueSaved is set, the
	 * saved choices replace the cleared ones and the flow jumps to step 6, skipping selection.
	 */
	public final void startGame() {
		this.screenState = 0;
		this.actionPending = false;

		selectedIndex = 2;
		this.cursorX = this.headXs[selectedIndex];
		this.cursorY = this.headYs[selectedIndex];
		for (int i = 0; i < headChoices.length; i++) {
			headChoices[i] = -1;
			prevHeadChoices[i] = -1;
		}
		menuStep = 0;
		if (ScreenP00_Game.continueSaved) {
			loadHeadChoices();

			menuStep = 6;
		}
		GameUtil.reset();
	}

	/**
	 * Step 0 moves selectedIndex with the arrow codes, wrapping over five slots, and on confirm
	 * stores 0 for the chosen slot. Steps 1 to 5 wait alternately 10 and 30 ticks of GameUtil.
	 * Steps 1 and 3 place marks 1 and 2 and move the cursor onto them, and steps 2 and 4 show the
	 * pressed hand.
	 */
	public final void updateHeadSelect() {
		if (!isTransitionDone()) {
			return;
		}
		handCursor.setAnimationFrame(0, this.actionPending ? 1 : 0);
		switch (menuStep) {
		case 0:
			// Input is switched back on once 10 ticks have passed.
			if (GameUtil.tickExceeds(10))
				inputEnabled = true;
			if ((isPressed(4096)) || (isPressed(4))) {
				selectedIndex = MathUtil.wrapIndex(selectedIndex, -1,
						headNames.length);
			}
			if ((isPressed(8192)) || (isPressed(256))) {
				selectedIndex = MathUtil.wrapIndex(selectedIndex, 1,
						headNames.length);
			}
			if ((isPressed(16384)) || (isPressed(16))) {
				selectedIndex = MathUtil.wrapIndex(selectedIndex, -1,
						headNames.length);
			}
			if ((isPressed(32768)) || (isPressed(64))) {
				selectedIndex = MathUtil.wrapIndex(selectedIndex, 1,
						headNames.length);
			}
			this.cursorX = this.headXs[selectedIndex];
			this.cursorY = this.headYs[selectedIndex];
			if ((isPressed(32))
					|| (isPressed(327680))) {
				this.actionPending = true;
				// The same value goes into prevHeadChoices, so the player's mark shows at once,
				// unlike the random ones.
				headChoices[selectedIndex] = 0;
				prevHeadChoices[selectedIndex] = 0;
				menuStep += 1;
			}
			break;
		case 1:
			if (GameUtil.tickExceeds(10)) {
				this.actionPending = false;
				if (tryAssignHead((byte) 1)) {
					// indexOfHead cannot return -1 here, because tryAssignHead has just returned
					// true for the same head.
					this.cursorX = this.headXs[indexOfHead(1)];
					this.cursorY = this.headYs[indexOfHead(1)];
					selectedIndex = indexOfHead(1);
				}
				menuStep += 1;
			}
			break;
		case 2:
			if (GameUtil.tickExceeds(30)) {
				this.actionPending = true;
				menuStep += 1;
			}
			break;
		case 3:
			if (GameUtil.tickExceeds(10)) {
				this.actionPending = false;
				// Copying before placing head 2 reveals head 1 now and keeps head 2 hidden until
				// step 5.
				for (int i = 0; i < prevHeadChoices.length; i++) {
					prevHeadChoices[i] = headChoices[i];
				}
				if (tryAssignHead((byte) 2)) {
					this.cursorX = this.headXs[indexOfHead(2)];
					this.cursorY = this.headYs[indexOfHead(2)];
					selectedIndex = indexOfHead(2);
				}
				menuStep += 1;
			}
			break;
		case 4:
			if (GameUtil.tickExceeds(30)) {
				this.actionPending = true;
				menuStep += 1;
			}
			break;
		case 5:
			if (GameUtil.tickExceeds(10)) {
				this.actionPending = false;
				for (int i = 0; i < prevHeadChoices.length; i++) {
					prevHeadChoices[i] = headChoices[i];
				}
				menuStep += 1;
			}
			break;
		case 6:
			// A mask of -1 has every bit set.
			if (isPressed(-1)) {
				loadScene("ScreenP00_Game");
				menuStep += 1;
			}
			break;
		}
		// Checked after every step, including steps 6 and 7, and queues a return to the main menu.
		if ((isPressed(131072)) && (isTransitionDone())) {
			resetTransition();
			this.pendingScreen = 7;
		}
	}

	/**
	 * Draws the backdrop and the marks from prevHeadChoices, then adds parts by step. Step 0 gets
	 * the soft keys, and steps 6 and 7 get the hint. Steps 0 to 5 get the hand cursor and the
	 * speech line of the slot under it, outlined in 0xff0000 and 0xffffff.
	 */
	public final void drawHeadSelect(Graphics g) {
		g.setFont(font);
		Scene.clearScreen(g, -1);
		g.drawImage(this.headChoiceImage, screenWidth
				- this.headChoiceImage.getWidth() >> 1, screenHeight
				- this.headChoiceImage.getHeight() >> 1, Graphics.TOP | Graphics.LEFT);
		for (int i = 0; i < prevHeadChoices.length; i++) {
			if (prevHeadChoices[i] >= 0) {
				headMarks.setAnimationFrame(0, prevHeadChoices[i]);
				headMarks.draw(g, headXs[i], headYs[i]);
			}
		}
		switch (menuStep) {
		case 0:
			drawLeftSoftKey(g);
			drawRightSoftKey(g);
			break;
		case 1:
			break;
		case 2:
			break;
		case 3:
			break;
		case 4:
			break;
		case 5:
			break;
		case 6:
		// Steps 6 and 7 fall through into default and return, so no hand or speech is drawn there.
		case 7:
			g.setFont(font);
			g.setColor(255);
			g.drawString(hintText, screenWidth - getTextWidth(hintText) >> 1,
					textBaseY, Graphics.TOP | Graphics.LEFT);
		default:
			// once all heads are chosen only the hint is shown
			return;
		}

		handCursor.draw(g, cursorX, cursorY);

		this.drawOutlinedText(g, headSpeeches[selectedIndex], screenWidth
				- getTextWidth(headSpeeches[selectedIndex]) >> 1, textBaseY,
				Graphics.TOP | Graphics.LEFT, 0xff0000, 0xffffff);

	}

	/**
	 * Sets continueSaved before startGame, so the saved slots are loaded and selection jumps to
	 * step 6; unlike page 0, no transition is queued.
	 */
	public final void startGameFromMenu() {
		ScreenP00_Game.continueSaved = true;
		startGame();
	}

	public final void showIntro() {
		this.screenState = 2;
		// Text box inset one pixel on each side of the screen.
		IntroScreen.show(introText, null, 1, 1, screenWidth - 2,
				screenHeight - 2);
	}

	/**
	 * Key codes 16384 and 32768 page by screenHeight - 32 per press, 288 pixels on a 320-pixel
	 * screen. Codes 4096 and 8192 scroll half a text line per frame while held, and 65536 closes
	 * the text and returns to the main menu.
	 */
	public final void scrollIntro() {
		if (isPressed(16384)) {
			IntroScreen.scroll(-(screenHeight - 32));
		}
		if (isPressed(32768)) {
			IntroScreen.scroll(screenHeight - 32);
		}
		if (isDown(4096)) {
			IntroScreen.scroll(-getTextHeight() / 2);
		}
		if (isDown(8192)) {
			IntroScreen.scroll(getTextHeight() / 2);
		}

		if ((isPressed(65536))) {
			IntroScreen.hide();
			this.screenState = 7;
		}
	}

	public final void showAbout() {
		this.screenState = 3;
		IntroScreen.show(aboutText, null, 1, 1, screenWidth - 2,
				screenHeight - 2);
	}

	/**
	 * Same key handling as scrollIntro, for the about text.
	 */
	public final void scrollAbout() {
		if (isPressed(16384)) {
			IntroScreen.scroll(-(screenHeight - 32));
		}
		if (isPressed(32768)) {
			IntroScreen.scroll(screenHeight - 32);
		}
		if (isDown(4096)) {
			IntroScreen.scroll(-getTextHeight() / 2);
		}
		if (isDown(8192)) {
			IntroScreen.scroll(getTextHeight() / 2);
		}

		if ((isPressed(65536))) {
			IntroScreen.hide();
			this.screenState = 7;
		}
	}

	/**
	 * Only changes state; the next update runs openBrowser.
	 */
	public final void showMore() {
		this.screenState = 4;
	}

	/**
	 * This runs on every update while screenState is 4. exiting is set whether or not the
	 * request threw.
	 */
	public static void openBrowser() {

		try {
			GameMIDlet.instance.platformRequest("wap.games.example");
		} catch (ConnectionNotFoundException e) {
		}
		exiting = true;

	}

	/**
	 * Clears actionPending so the screen starts unpressed.
	 */
	public final void showMusicToggle() {
		this.screenState = 5;
		this.actionPending = false;
	}

	/**
	 * Only records the press; the toggle itself happens in drawMusicToggle. Key code 131072
	 * returns to the main menu.
	 */
	public final void updateMusicToggle() {
		if ((!this.actionPending)
				&& ((isPressed(327680)) || (isPressed(32))))
			this.actionPending = true;
		if (isPressed(131072)) {
			this.screenState = 7;
		}
	}

	/**
	 * Draws the panel frame, then frame 2 or 3 over it by MidiPlayer.playing, with the hand 44
	 * pixels right and 10 down from the panel origin. The toggle fires from paint once
	 * actionPending is set and 5 ticks have passed, so the pressed hand shows first.
	 */
	public final void drawMusicToggle(Graphics g) {

		drawLeftSoftKey(g);
		drawRightSoftKey(g);
		soundSprite.setAnimationFrame(1, 0);
		soundSprite.draw(g, ScreenP00_Game.musicX, ScreenP00_Game.musicY);
		soundSprite.setAnimationFrame(1, MidiPlayer.playing ? 2 : 3);
		soundSprite.draw(g, ScreenP00_Game.musicX, ScreenP00_Game.musicY);
		handCursor.setAnimationFrame(0, this.actionPending ? 1 : 0);
		handCursor.draw(g, ScreenP00_Game.musicX + 44,
				ScreenP00_Game.musicY + 10);
		if ((this.actionPending) && (GameUtil.tickExceeds(5))) {
			this.actionPending = false;
			toggleMusic();
		}
	}

	/**
	 * Flips the music on or off, the icon and the real track. The game's sub menu uses it too.
	 */
	public static void toggleMusic() {
		// The flag is flipped before acting, so the icon follows the request even if the player
		// fails to start or close.
		MidiPlayer.playing = !MidiPlayer.playing;
		if (MidiPlayer.playing) {
			System.out.println("PLAY Music");
			try {
				if (GameMIDlet.musicPlayer != null)
					GameMIDlet.musicPlayer.close();
				GameMIDlet.musicPlayer = new MidiPlayer("/0.mid",
						"audio/midi", -1);
				GameMIDlet.musicPlayer.start();
			} catch (Exception e) {
			}
		} else {
			MidiPlayer.playing = false;
			try {
				GameMIDlet.musicPlayer.close();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Resets to step 0 and puts the confirmation text into hintText, the same field the
	 * head-selection hint uses.
	 */
	public final void showQuit() {
		this.screenState = 6;
		this.exitStep = 0;
		this.hintText = "确认退出";
	}

	/**
	 * Step 0: confirm goes back to the menu and key 131072 shows the links page. Step 1: either
	 * key sets exiting, and confirm also requests the link. Step 2 reads no keys.
	 */
	public final void updateQuit() {
		switch (this.exitStep) {
		case 0:
			if (isPressed(32)
					|| isPressed(327680)) {
				this.screenState = 7;
			} else if (isPressed(131072)) {
				this.exitStep = 1;
			}
			break;
		case 1:
			if (isPressed(32)
					|| isPressed(327680)) {
				this.exitStep = 2;
				try {
					GameMIDlet.instance
							.platformRequest("wap.games.example");
				} catch (ConnectionNotFoundException e) {
				}
				exiting = true;
			} else if (isPressed(131072)) {
				exiting = true;
				this.exitStep = 2;
			}
			break;
		}
	}

	/**
	 * Step 0 shows the centred confirmation and the bottom bar with two button panels, and step 1
	 * shows the link lines over moreBackImage. Step 2 draws nothing here, leaving the frame paint
	 * cleared.
	 */
	public final void drawQuit(Graphics g) {
		switch (this.exitStep) {
		case 0:
			Scene.clearScreen(g, 0);
			drawText(g, this.hintText, screenWidth
					- getTextWidth(this.hintText) >> 1, screenHeight >> 1, 0xffffff);
			this.bottomBarSprite.draw(g, screenWidth >> 1, screenHeight - 30);
			this.startButtonPanel.draw(g, screenWidth, screenHeight);
			this.backButtonPanel.draw(g, 52, screenHeight);
			break;
		case 1:
			Scene.clearScreen(g, 0);
			g.drawImage(this.moreBackImage, screenWidth
					- this.moreBackImage.getWidth() >> 1, screenHeight
					- this.moreBackImage.getHeight() >> 1, Graphics.TOP | Graphics.LEFT);
			for (int i = 0; i < this.moreLinks.length; i++) {
				// Lines start two text heights above centre, one text height apart: with text
				// height 16 on a 320-pixel screen, y is 128, 144 and 160.
				drawText(g, this.moreLinks[i], screenWidth
						- getTextWidth(this.moreLinks[i]) >> 1,
						(screenHeight >> 1) - (getTextHeight() << 1) + i
								* getTextHeight(), 0xffffff);
			}
			this.bottomBarSprite.draw(g, screenWidth >> 1, screenHeight - 30);
			this.exitPanel.draw(g, 0, screenHeight);
			this.quitPanel.draw(g, screenWidth, screenHeight);
			break;
		}
	}

	/**
	 * Steps pageIndex by direction through MathUtil.wrapIndex over seven pages and calls itself
	 * again while it lands on a disabled page. Since loadAssets clears only page 1, moving down
	 * from page 0 with no save lands on page 2.
	 */
	public final void moveFocus(int direction) {
		this.pageIndex = MathUtil.wrapIndex(this.pageIndex, direction,
				this.pageNames.length);
		if (!this.pageEnabled[this.pageIndex]) {
			moveFocus(direction);
		}
	}

	/**
	 * Opens or creates the RichVRMS_Game store and reads record 1; a first byte of 0 means no
	 * save. Any exception, such as a missing or empty record, also counts as none. The store is
	 * closed on every path through the shared RecordStoreHelper.store field.
	 */
	public static boolean hasSavedGame() {
		try {

			RecordStoreHelper.store = RecordStore.openRecordStore(
					"RichVRMS_Game", true);
			byte[] record = RecordStoreHelper.store.getRecord(1);
			if (record[0] == 0) {
				RecordStoreHelper.store.closeRecordStore();
				return false;
			}

		} catch (Exception e) {
			try {
				if (RecordStoreHelper.store != null) RecordStoreHelper.store.closeRecordStore();
			} catch (RecordStoreException e2) {
				e2.printStackTrace();
			}

			return false;
		}
		try {
			RecordStoreHelper.store.closeRecordStore();
		} catch (RecordStoreException e1) {
			e1.printStackTrace();
		}
		return true;
	}

	/**
	 * Writes the five slot bytes in slot order into the RichVRMS_Menu record, and loadHeadChoices
	 * reads them back in the same order. Failures only print a trace.
	 */
	public static void saveHeadChoices() {
		System.out.println("保存菜单记录");
		try {

			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(buffer);
			for (int i = 0; i < headChoices.length; i++) {
				out.writeByte(headChoices[i]);
			}
			RecordStoreHelper.writeRecord(buffer, "RichVRMS_Menu");

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Restores the slots into both arrays, so every saved mark shows at once. If the record is
	 * short or missing, slots read before the failure keep their values, and the rest stay as they
	 * were.
	 */
	public static void loadHeadChoices() {
		System.out.println("载入菜单记录");
		try {
			DataInputStream in = RecordStoreHelper
					.readRecord("RichVRMS_Menu");

			for (int i = 0; i < headChoices.length; i++) {
				headChoices[i] = in.readByte();
				prevHeadChoices[i] = headChoices[i];
				System.out.println("headChoiceList[" + i + " ] = "
						+ headChoices[i]);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns true at once if the head is already in a slot, false for a negative head, and
	 * otherwise stores it in a random free slot. The index is abs(nextInt % 5), since % keeps the
	 * dividend's sign: nextInt -7 gives -2, so slot 2. A taken slot leads to another draw by
	 * recursion.
	 */
	public final boolean tryAssignHead(byte head) {
		for (int i = 0; i < headChoices.length; i++) {
			if (headChoices[i] == head) {
				return true;
			}
		}
		if (head < 0)
			return false;
		// retries random slots until a free one is found
		int target = Math.abs(GameUtil.random.nextInt() % headChoices.length);
		if (headChoices[target] < 0) {
			headChoices[target] = head;
			return true;
		} else {
			return tryAssignHead(head);
		}
	}

	/**
	 * Linear search of headChoices; returns the first slot holding the head, or -1 after printing
	 * a message when none does.
	 */
	public static int indexOfHead(int head) {
		for (int i = 0; i < headChoices.length; i++) {
			if (headChoices[i] == head) {
				return i;
			}
		}
		System.out.println("getHead err!!!");
		return -1;
	}
}
