import javax.microedition.lcdui.Graphics;

public class ScreenP00_Title extends Scene {
  // state = 0:showing logo, 1:waiting for music choice, 2:loading menu
  public int state = 0;
  public boolean loadStarted = false; // loadScene("ScreenP00_Menu") called?
  public int introTimer = 0; // counts repaints while showing the logo
  public TileSet background;
  public AnimatedSprite logo;
  public AnimatedSprite hint;
  public AnimatedSprite leftKey; // left soft key label
  public AnimatedSprite rightKey; // right soft key label
  public TileSet loadingTiles; // tiles for the loading animation
  public AnimatedSprite loadingIcon; // loading animation
  public int frameCounter = 0; // counts paint frames, used for loading anim speed
  public String message = "是否开启音乐？"; // question/progress text

  /** Default constructor */
  public ScreenP00_Title() {
    state = 0;
    loadStarted = false;
    introTimer = 0;
    frameCounter = 0;
    background = SpriteSheets.getTitleTiles();
    logo = SpriteSheets.createTitleSprite(background);

    hint = PanelFactory.createTitleHint(background);

    leftKey = PanelFactory.createLeftSoftKey(background);

    rightKey = PanelFactory.createRightSoftKey(background);

    loadingTiles = SpriteSheets.getLoadTiles();
    loadingIcon = SpriteSheets.createLoadSprite(loadingTiles);
  }

  /** Processes user input. */
  public final void update() {
    // Only state 1 reads keys; states 0 and 2 move on from paint.
    switch (state) {
      case 1:
        //no music
        if (isPressed(131072)) {
          // Disable music and continue to loading
          MidiPlayer.enabled = false;
          // Both checks run on the same call, so if both are pressed the music branch runs last
          // and music ends up enabled.
          state = 2;
        }
        //music
        if (isPressed(327680) || isPressed(32)) {
        	//开启音乐
          MidiPlayer.enabled = true;

          // Close the current track before replacing it so only one player is held.
          if (GameMIDlet.musicPlayer != null) {
            GameMIDlet.musicPlayer.close();
          }
          try {
            GameMIDlet.musicPlayer = new MidiPlayer("/logo.mid", "audio/midi", 1);
            GameMIDlet.musicPlayer.play();
          } catch (Exception e) {}

          state = 2;
        }
        break;
    }
  }

  /**
   * Paints the scene to the graphics context specified.
   * @param g the graphics context to paint the scene to
   */
  public final void paint(Graphics g) {
    g.setFont(Scene.font);
    switch (state) {
      // logo state
      case 0:{
        clearScreen(g, 0);
        logo.draw(g, Scene.screenWidth >> 1, 5);
        // introTimer counts paints, so the logo stays for 41 frames; the real time depends on the
        // frame interval.
        introTimer++;
        if(introTimer > 40){
          state = 1;
        }
        break;
      }
      // wait for key state
      case 1: {
        clearScreen(g, 0x000000);
        logo.draw(g, Scene.screenWidth>>1, 5);
        // Subtraction binds tighter than >>, so this is (width - textWidth) / 2. A 176 wide screen
        // and 96 wide text give 40.
        drawText(g,message, Scene.screenWidth-getTextWidth(message)>>1,Scene.screenHeight-55, 0xffffff);
        hint.draw(g, Scene.screenWidth >> 1, Scene.screenHeight - 30);
        leftKey.draw(g, 0, Scene.screenHeight);
        rightKey.draw(g, Scene.screenWidth, Scene.screenHeight);
        return;
      }
      // go to menu
      case 2: {
        clearScreen(g, 0x000000);
        // Once the menu load has started only this text is drawn, and loadScene is never called a
        // second time.
        if (loadStarted) {
          message = "资源载入中。。。";
          drawText(g, message, Scene.screenWidth - getTextWidth(message) >> 1,
              Scene.screenHeight - getTextHeight() >> 1, 0xffffff);
          return;
        }
        frameCounter++;
        loadingIcon.draw(g, Scene.screenWidth >> 1, (Scene.screenHeight - 208) >> 1);
        // && short-circuits, so the loading animation advances only on even frames. The menu load
        // starts the first time advanceOnce returns true.
        if (frameCounter % 2 == 0 && loadingIcon.advanceOnce()) {
          loadStarted = true;
          loadScene("ScreenP00_Menu");
        }
        break;
      }
    }
  }

  public final void onEnter() { }

  public final void onLeave() { }

}
