import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * Main loop runs on its own thread, started from the constructor; startApp does nothing.
 */
public final  class GameMIDlet extends MIDlet implements Runnable {
    

  public Canvas canvas;	//游戏画布
  public static GameMIDlet instance;
  public static MidiPlayer musicPlayer;

  public static boolean paused = false;
  /**
   *构造函数
   */
  public GameMIDlet() {
    instance = this;
    canvas = new GameCanvas();
    //设定为全屏模式
    canvas.setFullScreenMode(true);

    // musicPlayer is static, so a player from an earlier instance may still be open; it is closed
    // before being replaced.
    if (musicPlayer != null) musicPlayer.close();
    try {
      // A failure here is swallowed so the game still starts without this track.
      musicPlayer = new MidiPlayer("/0.mid", "audio/midi", -1);
    } catch (Exception e) { }

    Display.getDisplay(this).setCurrent(canvas);

    Scene.active = false;
    Scene.loadScene("ScreenP00_Title");
    new Thread(this).start();
  }

  /** Begin the application.*/
  public final void startApp() {

  }

  /**
   * Pause the application: stops the music and marks the game as paused.
   */
  public final void pauseApp() {
    try {
      MidiPlayer.stopAll();
    } catch (Exception e) { }
    paused = true;
  }


  /**
   * Destroy the application.<br>
   * @param unconditional  ignored
   */
  public final void destroyApp(boolean unconditional) {
    notifyDestroyed();
  }

  /**
   * Main loop: repaints the canvas at a fixed frame interval until the game exits.
   */
  public final void run() {
    try {
      while (!Scene.exiting) {
        long timer = System.currentTimeMillis();

        canvas.repaint();
        // serviceRepaints blocks until paint returns, so the time measured below includes
        // painting.
        canvas.serviceRepaints();

        long sleep = System.currentTimeMillis() - timer;
        // Sleeps for what remains of a Scene.frameMillis millisecond frame, at least 1 ms. With 50
        // and a 20 ms frame it sleeps 30.
        Thread.sleep(sleep < Scene.frameMillis ? Scene.frameMillis - sleep : 1);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    //退出操作
    destroyApp(true);
  }

}
