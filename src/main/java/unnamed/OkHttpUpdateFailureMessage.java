/*
 * Zero-argument function that returns the same fixed failure text on each call; the shared
 * INSTANCE is built with arity 0 passed to Lambda.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class OkHttpUpdateFailureMessage extends Lambda<String> implements Function0<String> {
    public static final OkHttpUpdateFailureMessage INSTANCE = new OkHttpUpdateFailureMessage(0);
    public OkHttpUpdateFailureMessage(int i) {
        super(i);
    }

    @Override
    public final String invoke() {
        return "Failed to update intercepted OkHttp request";
    }
}
