/*
 * Works out the running JVM's major version once, at class load, from the "java.version" system
 * property. The first number is used, or the second when the first is 1. If that fails, the
 * leading digits are used, and the value is 6 when nothing can be parsed.
 */
package unnamed;

public final class JavaVersion
{
    public static final int MAJOR_VERSION;
    
    static {
        final String property = System.getProperty("java.version");
        int i = 0;
        int int1;
        try {
            // Examples: "1.8.0_292" gives 8, "17.0.2" gives 17, and a plain "1" stays 1.
            final String[] split = property.split("[._]");
            int1 = Integer.parseInt(split[0]);
            // Old scheme: "1.x" means major version x
            if (int1 == 1 && split.length > 1) {
                int1 = Integer.parseInt(split[1]);
            }
        }
        catch (NumberFormatException ex) {
            // A part with non-digits, such as "21-ea", fails here and goes to the fallback below.
            int1 = -1;
        }
        if (int1 == -1) {
            // Fall back to the leading digits of the version string
            try {
                final StringBuilder sb = new StringBuilder();
                while (i < property.length()) {
                    final char char1 = property.charAt(i);
                    if (!Character.isDigit(char1)) {
                        break;
                    }
                    sb.append(char1);
                    ++i;
                }
                // "21-ea" yields "21". A string with no leading digit leaves an empty builder,
                // whose parse fails, so the value stays −1.
                int1 = Integer.parseInt(sb.toString());
            }
            catch (NumberFormatException ex2) {
            }
        }
        if (int1 == -1) {
            int1 = 6;
        }
        MAJOR_VERSION = int1;
    }
}
