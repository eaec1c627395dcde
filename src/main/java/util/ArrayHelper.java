package util;

import java.util.Arrays;

public class ArrayHelper {

    /**
     * Returns a new array holding the elements of first followed by those of second.
     */
    public static <T> T[] concat(T[] first, T[] second) {
        // copyOf keeps the runtime type of first, e.g. lengths 2 and 3 give 5; null arrays throw.
        T[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }
}
