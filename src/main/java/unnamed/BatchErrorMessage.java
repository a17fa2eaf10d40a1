/*
 * Builds one of two error strings on demand, chosen by kind: 0 formats a NetworkInfo
 * deserialization failure around the stored string, and any other kind says the named batch was
 * dropped because its token was invalid.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

public final class BatchErrorMessage extends Lambda implements Function0 {
    public final int kind;
    public final String networkName;

    public BatchErrorMessage(String str, int i) {
        super(0);
        this.kind = i;
        this.networkName = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Locale.US keeps the formatted text the same whatever the device locale.
                Locale locale = Locale.US;
                return String.format(locale, "Error while trying to deserialize the NetworkInfo: %s", this.networkName);
            default:
                return this.networkName
                        + " failed because your token is invalid; the batch was dropped. Make sure that the provided token still exists and you're targeting the relevant Datadog site.";
        }
    }
}
