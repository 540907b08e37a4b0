import java.util.Vector;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

/**
 * A MIDI track from the jar, played through javax.microedition.media. enabled is the choice made
 * at the title; playing is whether music is on now, which the music screen shows and flips.
 */
public final class MidiPlayer {
	public static boolean enabled = false;
	public static boolean playing = false;
	/** Every track created and not yet closed. */
	private static Vector open = new Vector();
	private Player player;

	/** loops is the player's loop count: -1 repeats for ever. */
	public MidiPlayer(String resource, String type, int loops) throws Exception {
		player = Manager.createPlayer(getClass().getResourceAsStream(resource), type);
		player.realize();
		player.setLoopCount(loops);
		open.addElement(this);
	}

	/** Plays the track when music was chosen at the title, and marks music as on. */
	public final void play() throws MediaException {
		if (enabled) {
			playing = true;
			start();
		}
	}

	/** Starts the track while music is on; silent otherwise. */
	public final void start() throws MediaException {
		if (playing) player.start();
	}

	public final void close() {
		open.removeElement(this);
		player.close();
	}

	/** Holds every open track where it is; music stays marked as on. */
	public static void pause() {
		for (int i = 0; i < open.size(); i++) {
			try {
				((MidiPlayer) open.elementAt(i)).player.stop();
			} catch (MediaException e) {
			}
		}
	}

	/** Stops the music: the tracks are held and music is marked as off. */
	public static void stop() {
		pause();
		playing = false;
	}

	/** Stops the music and closes every track. */
	public static void stopAll() {
		stop();
		while (open.size() > 0) {
			((MidiPlayer) open.elementAt(0)).close();
		}
	}
}
