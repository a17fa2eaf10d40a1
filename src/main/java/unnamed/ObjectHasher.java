/*
 * Static helpers that map small int codes to fixed strings, and that mix a value's hash code with
 * an int and a multiplier.
 */
package unnamed;

import java.time.ZonedDateTime;
import java.util.List;

public final class ObjectHasher {

    public static String handledStateName(int i) {
        // Codes 1 and 2 give HANDLED and UNHANDLED; any other code returns the text "null" instead
        // of throwing.
        if (i != 1) {
            if (i != 2) {
                return "null";
            }
            return "UNHANDLED";
        }
        return "HANDLED";
    }

    public static String handledStateValue(int i) {
        // Unlike handledStateName, this method throws NullPointerException for any code other than
        // 1 or 2.
        if (i != 1) {
            if (i != 2) {
                throw null;
            }
            return "unhandled";
        }
        return "handled";
    }

    public static int hashWithTime(ZonedDateTime zonedDateTime, int i, int multiplier) {
        // Adds i to the hash before multiplying, and int overflow wraps; for example, hash 7, i 3
        // and multiplier 31 give 310. A null date throws NullPointerException.
        return (zonedDateTime.hashCode() + i) * multiplier;
    }

    public static String operationKey(int i) {
        // Codes 1 to 10 map to the dollar-prefixed operation names; any other code throws
        // NullPointerException.
        switch (i) {
            case 1:
                return "$set";
            case 2:
                return "$setOnce";
            case 3:
                return "$add";
            case 4:
                return "$append";
            case 5:
                return "$clearAll";
            case 6:
                return "$prepend";
            case 7:
                return "$unset";
            case 8:
                return "$preInsert";
            case 9:
                return "$postInsert";
            case 10:
                return "$remove";
            default:
                throw null;
        }
    }

    public static int hashWithList(List list, int i, int multiplier) {
        // Same mixing as hashWithTime, but over the list's hash code, which depends on the
        // elements and their order.
        return (list.hashCode() + i) * multiplier;
    }
}
