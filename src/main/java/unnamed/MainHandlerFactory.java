/*
 * Factory lambda that builds a Handler on the main looper, shared as INSTANCE.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainHandlerFactory extends Lambda implements Function0 {
    public static final MainHandlerFactory INSTANCE = new MainHandlerFactory(0);

    public MainHandlerFactory(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        // Each call creates a new Handler; the lazy delegate in MainHandlerHolder caches the first
        // result.
        return new Handler(Looper.getMainLooper());
    }
}
