/*
 * Derives typed readings from the single string that value() returns: text with a default,
 * integers, booleans, decimals and date-times. Each reading is parsed by a utility class, and most
 * overloads take a fallback.
 */
package org.zj2.lite.common.entity;

import java.math.BigDecimal;
import java.time.LocalDateTime;

import org.apache.commons.lang3.StringUtils;
import org.zj2.lite.common.util.BooleanUtil;
import org.zj2.lite.common.util.DateUtil;
import org.zj2.lite.common.util.NumUtil;

public interface ValueView {

    default String value(String defaultValue) {
        String v = value();
        // Both null and the empty string count as missing, so value("x") returns "x" in either
        // case.
        return StringUtils.isEmpty(v) ? defaultValue : v;
    }

    default Integer valueInt() {
        return valueInt(null);
    }

    default Integer valueInt(Integer defaultValue) {
        return NumUtil.parseInt(value(), defaultValue);
    }

    default Boolean valueBoolean() {
        return BooleanUtil.parse(value(), null);
    }

    default Boolean valueBoolean(Boolean defaultValue) {
        return BooleanUtil.parse(value(), defaultValue);
    }

    default BigDecimal valueNum() {
        return valueNum(null);
    }

    default BigDecimal valueNum(Number defaultValue) {
        return NumUtil.parse(value(), defaultValue);
    }

    default LocalDateTime valueDate() {
        return DateUtil.parse(value());
    }

    /**
     * The fallback is itself text, parsed by the same DateUtil.parse and used only when parsing
     * value() gave null.
     */
    default LocalDateTime valueDate(String defaultValue) {
        LocalDateTime time = DateUtil.parse(value());
        if (time == null) {
            time = DateUtil.parse(defaultValue);
        }
        return time;
    }

    String value();

}
