/*
 * MUTABLE_FLAG is fixed once at class load: 33554432 on API 31 and up, otherwise 0.
 */
package unnamed;

import android.os.Build;

public final class PendingIntentFlags {

    public static final int MUTABLE_FLAG;

    static {
        MUTABLE_FLAG = Build.VERSION.SDK_INT >= 31 ? 33554432 : 0;
    }
}
