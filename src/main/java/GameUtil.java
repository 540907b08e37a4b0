import java.util.Random;

/**
 * Global utilities and state for the game.
 */
public class GameUtil {
    public static boolean verbose = false;

    /** Shared RNG */
    public static Random random = new Random();

    /** Internal counter */
    private static int counter = 1;

    /** Increment the counter */
    public static void increment() {
        counter++;
    }

    /** Reset the counter */
    public static void reset() {
        counter = 1;
    }

    /** Getter for current counter */
    public static int getCount() {
        return counter;
    }

    /** Prints the message */
    public static void log(String msg) {
        System.out.println(msg);
    }

    /** Increments the counter; once it passes frames, resets it and returns true */
    public static boolean tickExceeds(int frames) {
        // The counter is shared by every caller, so callers using different frames values count
        // against each other.
        increment();
        // After a reset the counter is 1, so this is true on every frames-th call: with frames 3,
        // the values 2, 3, 4 give true on the third call.
        if (getCount() > frames) {
            reset();
            return true;
        }
        return false;
    }
}
