package unnamed;

/**
 * Appends a value and a closing text to a builder and returns the builder's whole contents.
 */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(StringBuilder sb, Object value, String text) {
        sb.append(value);
        sb.append(text);
        return sb.toString();
    }

    public static String finish(StringBuilder sb, Object value, String text) {
        sb.append(value);
        sb.append(text);
        return sb.toString();
    }
}
