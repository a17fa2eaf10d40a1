/*
 * Lazy warning-text lambda; the captured source is formatted into the message only when invoke is
 * called.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

public final class UnknownSourceMessage extends Lambda<String> implements Function0<String> {

    public final String source;

    public UnknownSourceMessage(String str) {
        super(0);
        source = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final String invoke() {
        // Locale.US keeps the output independent of the device locale.
        Locale locale = Locale.US;
        return String.format(locale, "You are using an unknown source %s for your events", source);
    }
}
