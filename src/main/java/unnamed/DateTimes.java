/*
 * Parses text into a ZonedDateTime. Null yields null, and malformed text throws
 * DateTimeParseException.
 */
package unnamed;

import java.time.ZonedDateTime;

public final class DateTimes {
    public static final ZonedDateTime parse(String str) {
        if (str != null) {
            return ZonedDateTime.parse(str);
        }
        return null;
    }
}
