/*
 * Keeps five-field records in one static Vector, read back by position through static getters.
 * Each getter checks the index against the registry's size first and returns null, or -1 for code,
 * when it is out of range. randomIndex asks ScreenP00_Game.randomInt for a position bounded by
 * that size. The constructor does not add the new record to the registry.
 */
import java.util.Vector;

/**
 * Record of five fields kept in a shared registry.
 */
public final class ItemRecord {
    /**
     * Elements are cast to ItemRecord on every read, so any other object stored here makes the
     * getters throw ClassCastException.
     */
    public static Vector registry = new Vector();
    public String title;
    public String subtitle;
    public String detail;
    public int code;
    public String icon;

    public ItemRecord(String title, String subtitle, String detail, int code, String icon) {
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.code = code;
        this.icon = icon;
    }

    public static int randomIndex() {
        return ScreenP00_Game.randomInt(registry.size());
    }

    public static String getTitle(int i) {
        if (i < 0 || i >= registry.size())
            return null;
        return  ((ItemRecord)registry.elementAt(i)).title;
    }

    public static String getSubtitle(int i) {
        if (i < 0 || i >= registry.size())
            return null;
        return  ((ItemRecord)registry.elementAt(i)).subtitle;
    }

    public static String getDetail(int i) {
        if (i < 0 || i >= registry.size())
            return null;
        return  ((ItemRecord)registry.elementAt(i)).detail;
    }

    /**
     * Out-of-range indexes give -1, so a record whose code is -1 reads the same as a bad index.
     */
    public static int getCode(int i) {
        if (i < 0 || i >= registry.size())
            return -1;
        return  ((ItemRecord)registry.elementAt(i)).code;
    }

    public static String getIcon(int i) {
        if (i < 0 || i >= registry.size())
            return null;
        return  ((ItemRecord)registry.elementAt(i)).icon;
    }
}
