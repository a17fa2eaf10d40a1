/*
 * Constants set once when the class loads: DEFAULT_FLAGS is zero and tapTimeout holds
 * ViewConfiguration's tap timeout in milliseconds, widened to long.
 */
package unnamed;

import android.view.ViewConfiguration;

public final class TapTimeoutConfig {
    public static final int DEFAULT_FLAGS;
    public static final long tapTimeout;

    static {
        DEFAULT_FLAGS = 0;
        tapTimeout = ViewConfiguration.getTapTimeout();
    }
}
