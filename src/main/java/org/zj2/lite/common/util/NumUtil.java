package org.zj2.lite.common.util;

import java.math.BigDecimal;
import java.math.MathContext;

import org.apache.commons.lang3.StringUtils;

/**
 * Number parsing and decimal arithmetic helpers; null numbers count as zero in sums.
 */
public class NumUtil {

    private NumUtil() {
    }

    /**
     * The trimmed text as an Integer; the default for null, blank or unparsable text.
     */
    public static Integer parseInt(String text, Integer defaultValue) {
        String s = StringUtils.trimToNull(text);
        if (s == null) {
            return defaultValue;
        }
        try {
            // Whole decimal numbers only; "1.5" or a value beyond int range throws and falls back
            // to the default.
            return Integer.valueOf(s);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * The trimmed text as a BigDecimal; the default, as a BigDecimal, for null, blank or
     * unparsable text.
     */
    public static BigDecimal parse(String text, Number defaultValue) {
        String s = StringUtils.trimToNull(text);
        if (s == null) {
            return of(defaultValue);
        }
        try {
            // Keeps the text's scale, so "12.50" stays 12.50 and is not equal to 12.5 under
            // equals.
            return new BigDecimal(s);
        } catch (NumberFormatException e) {
            return of(defaultValue);
        }
    }

    public static BigDecimal of(Number value) {
        return of(value, null);
    }

    /**
     * Any Number as a BigDecimal, taken by its decimal text so a double 0.1 stays 0.1, rounded
     * by the context when one is given; null gives null.
     */
    public static BigDecimal of(Number value, MathContext context) {
        if (value == null) {
            return null;
        }
        // Double.toString(0.1) is "0.1", whereas new BigDecimal(0.1) would carry the binary error;
        // rounding happens only after conversion.
        BigDecimal result = value instanceof BigDecimal ? (BigDecimal) value : new BigDecimal(value.toString());
        return context == null ? result : result.round(context);
    }

    public static BigDecimal add(BigDecimal base, Number value) {
        return add(base, value, null);
    }

    /**
     * The sum, a null on either side counting as zero, rounded by the context when one is given.
     */
    public static BigDecimal add(BigDecimal base, Number value, MathContext context) {
        BigDecimal a = base == null ? BigDecimal.ZERO : base;
        // Null becomes zero before adding, unlike of(), which returns null.
        BigDecimal b = value == null ? BigDecimal.ZERO : of(value);
        // With a context the sum itself is rounded, e.g. 9.999 + 0 at precision 3 gives 10.0.
        return context == null ? a.add(b) : a.add(b, context);
    }

}
