/*
 * Static string helpers: joining with a delimiter, a 64-bit hash over several strings, date
 * parsing, and building a composite "~"-separated key.
 */
package app.visibility;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicLong;

public class StringUtils {

    public static final AtomicLong nextId = new AtomicLong(1L);

    /**
     * Removes null and empty strings from the caller's collection before joining, so the argument
     * is modified and must support Iterator.remove. Example: ["a", "", "b"] joined with ","
     * returns "a,b" and leaves the collection as ["a", "b"].
     */
    public static String join(Collection<String> collection, String delimiter) {
        if ((collection == null) || (collection.isEmpty())) {
            return "";
        }

        for (Iterator it = collection.iterator(); it.hasNext(); ) {
            String item = (String) it.next();
            if (isEmpty(item)) {
                it.remove();
            }
        }

        Iterator it = collection.iterator();
        if (!it.hasNext()) {
            return "";
        }

        StringBuilder builder = new StringBuilder(it.next().toString());
        while (it.hasNext()) {
            String item = (String) it.next();
            if (item == null) {
                continue;
            }
            builder.append(delimiter).append(item);
        }

        return builder.toString();
    }

    // Using FNV1a hash function
    public static String hashStrings(String[] values) {
        // Each non-empty string contributes its String.hashCode, and the multiply wraps on
        // overflow. The order of the strings matters, and the result can be a negative decimal.
        long prime = 1099511628211L;
        long hash = -3750763034362895579L;
        for (String value : values) {
            if (isEmpty(value)) {
                continue;
            }
            hash ^= value.hashCode();
            hash *= prime;
        }

        return String.valueOf(hash);
    }

    public static boolean isEmpty(String s) {
        return ((s == null) || (s.length() == 0));
    }

    /**
     * Uses the device's default time zone and locale; empty or unparseable input gives null rather
     * than throwing.
     */
    public static Date parseDate(String dateStr) {
        if (isEmpty(dateStr)) {
            return null;
        }

        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateStr);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Example: 5L, 2, "z" gives "5~2~z"; any null part gives null.
     */
    public static String buildKey(Long id1, Integer id2, String zoneid) {
        if (allNotNull(id1, id2, zoneid)) {
            return id1 + "~" + id2 + "~" + zoneid;
        }
        return null;
    }

    public static boolean allNotNull(Long id1, Integer id2, String zoneid) {
        return ((id1 != null) && (id2 != null) && (zoneid != null));
    }
}
