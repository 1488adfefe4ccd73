/*
 * Turns trimmed date or date-time text into a LocalDateTime, picking the formatter by the text's
 * shape and answering null instead of throwing.
 */
package org.zj2.lite.common.util;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

import org.apache.commons.lang3.StringUtils;

/**
 * Date parsing helpers.
 */
public class DateUtil {

    private final static DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final static DateTimeFormatter ISO_DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private final static DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    private DateUtil() {
    }

    /**
     * Reads "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss" or "yyyy-MM-dd" (the start of that
     * day); null for null, blank or unparsable text.
     */
    public static LocalDateTime parse(String text) {
        String s = StringUtils.trimToNull(text);
        if (s == null) {
            return null;
        }
        try {
            // Ten characters is exactly the width of the date-only pattern, so such text is read
            // as a date and widened to midnight.
            if (s.length() == 10) {
                return LocalDate.parse(s, DATE).atStartOfDay();
            }
            // A 'T' after the first character selects the ISO form; text with a space there goes
            // to DATE_TIME.
            return LocalDateTime.parse(s, s.indexOf('T') > 0 ? ISO_DATE_TIME : DATE_TIME);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

}
