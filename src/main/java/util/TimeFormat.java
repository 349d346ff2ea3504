/*
 * Formats playback times for the player screens and works out how far playback has got.
 */
package util;

import java.util.Locale;

public final class TimeFormat {
    private TimeFormat() {
    }

    /**
     * M:SS, or H:MM:SS from an hour on or when forceHours is set; withMillis adds ".mmm".
     * Negative (unset) times count as 0.
     */
    public static String format(long millis, boolean forceHours, boolean withMillis) {
        long time = Math.max(0, millis);
        long seconds = time / 1000;
        long hours = seconds / 3600;
        String text = hours > 0 || forceHours
                ? String.format(Locale.ROOT, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60);
        return withMillis ? text + String.format(Locale.ROOT, ".%03d", time % 1000) : text;
    }

    /** position as a percentage of duration; 0 when the duration is not known. */
    public static int percent(long position, long duration) {
        return duration <= 0 ? 0 : (int) (position * 100 / duration);
    }
}
