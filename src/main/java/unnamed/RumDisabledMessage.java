/*
 * Lazily builds the warning shown when a Datadog interceptor exists while RUM is disabled, naming
 * that interceptor. Locale.US keeps the formatting the same whatever the device locale is.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

public final class RumDisabledMessage extends Lambda implements Function0 {
    public final String interceptorName;

    public RumDisabledMessage(String str) {
        super(0);
        this.interceptorName = str;
    }

    @Override
    public final Object invoke() {
        Locale locale = Locale.US;
        return String.format(locale, "You set up a DatadogInterceptor for %s, but RUM features are disabled. Make sure you initialized the Datadog SDK with a valid Application Id, and that RUM features are enabled.", this.interceptorName);
    }
}
