package app.mainthread;

import java.util.regex.Pattern;

/**
 * VAST time values, "HH:MM:SS" or "HH:MM:SS.mmm".
 */
public class TimeUtils {

    private static final Pattern DURATION = Pattern.compile("\\d{1,2}:\\d{2}:\\d{2}(\\.\\d{1,3})?");

    public static boolean isValidDuration(String duration) {
        return duration != null && DURATION.matcher(duration.trim()).matches();
    }

    /** The duration in milliseconds; throws NumberFormatException when a part is not a number. */
    public static int parseDuration(String duration) {
        String[] parts = duration.trim().split(":");
        if (parts.length != 3) {
            throw new NumberFormatException("Not a duration: " + duration);
        }
        int hours = Integer.parseInt(parts[0]);
        int minutes = Integer.parseInt(parts[1]);
        String[] secs = parts[2].split("\\.");
        int seconds = Integer.parseInt(secs[0]);
        int millis = 0;
        if (secs.length > 1) {
            String ms = (secs[1] + "00").substring(0, 3);
            millis = Integer.parseInt(ms);
        }
        return ((hours * 60 + minutes) * 60 + seconds) * 1000 + millis;
    }
}
