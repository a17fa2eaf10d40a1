/*
 * Supplies one of three fixed log messages, chosen by kind, as a zero-argument Kotlin function, so
 * the text is built only when invoked. The three shared constants cover kinds 0, 1 and 2.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class MessageProvider extends Lambda implements Function0 {
    public static final MessageProvider SHUTDOWN_HOOK_MESSAGE = new MessageProvider(0, 0);
    public static final MessageProvider RUM_EVENT_MESSAGE = new MessageProvider(0, 1);
    public static final MessageProvider TRACING_MESSAGE = new MessageProvider(0, 2);
    public final int kind;

    /**
     * arity goes to the Kotlin Lambda base; every constant passes 0, matching Function0.
     */
    public MessageProvider(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 or 1 returns the tracing message, so an unknown kind never fails.
        switch (kind) {
            case 0:
                return "Unable to add shutdown hook, Runtime is already shutting down";
            case 1:
                return "RUM feature received a telemetry event, but mandatory message field is either missing or has a wrong type.";
            default:
                return "You added a TracingInterceptor to your OkHttpClient, but you did not enable the TracingFeature. Your requests won't be traced.";
        }
    }
}
