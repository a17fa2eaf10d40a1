/*
 * Builds, only when invoked, a message that reports a timing name and its sanitized replacement.
 * The entry's key is the original name, and its Long value is not used.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class TimingNameFormatter extends Lambda implements Function0 {
    public final Map.Entry<String, Long> entry;
    public final String sanitizedName;

    public TimingNameFormatter(final Map.Entry<String, Long> entry, final String sanitizedName) {
        super(0);
        this.entry = entry;
        this.sanitizedName = sanitizedName;
    }

    @Override
    public final Object invoke() {
        // Locale.US keeps the formatting independent of the device locale.
        String format = String.format(Locale.US, "Invalid timing name: %s, sanitized to: %s", this.entry.getKey(), this.sanitizedName);
        return format;
    }
}
