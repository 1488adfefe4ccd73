package org.zj2.lite.common.util;

import java.lang.reflect.Array;
import java.util.Arrays;

/**
 * Array and collection helpers.
 */
public class CollUtil {

    private CollUtil() {
    }

    /**
     * A new array of the given length with every element set to the value.
     */
    @SuppressWarnings("unchecked")
    public static <T> T[] newArrayWithDefault(Class<T> type, int len, T value) {
        // Array.newInstance gives the runtime element type; a negative len throws
        // NegativeArraySizeException.
        T[] array = (T[]) Array.newInstance(type, len);
        Arrays.fill(array, value);
        return array;
    }

}
