package org.zj2.lite.common.util;

import org.apache.commons.lang3.BooleanUtils;

/**
 * Boolean parsing helpers.
 */
public class BooleanUtil {

    private BooleanUtil() {
    }

    /**
     * Reads true/false, yes/no, on/off, y/n, t/f and 1/0; anything else gives the default.
     */
    public static Boolean parse(String text, Boolean defaultValue) {
        // Null, blank or unrecognised text yields null here, and that is what selects the default.
        Boolean result = BooleanUtils.toBooleanObject(text);
        return result == null ? defaultValue : result;
    }

}
