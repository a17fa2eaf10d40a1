/*
 * LINE_BREAK is the letter H repeated ten times; DOUBLE_LINE_BREAK is two copies joined by a
 * newline.
 */
package unnamed;

import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;

public final class LineConstants {
    @NotNull
    public static final String LINE_BREAK;
    @NotNull
    public static final String DOUBLE_LINE_BREAK;

    static {
        String line_BREAK = "H";
        line_BREAK = StringsKt.repeat(line_BREAK, 10);
        LINE_BREAK = line_BREAK;
        DOUBLE_LINE_BREAK = line_BREAK + "\n" + line_BREAK;
    }
}
