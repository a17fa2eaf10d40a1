package unnamed;

import java.util.regex.Pattern;

public final class PlaceholderPatterns {
    /**
     * Class loading also compiles the placeholder pattern, so an invalid pattern fails there.
     */
    public static final int NONE;

    static {
        NONE = 0;
        // The compiled pattern is not kept
        Pattern.compile("\\$\\{(.*?)\\}");
    }
}
