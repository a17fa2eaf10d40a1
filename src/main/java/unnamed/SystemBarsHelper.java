package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

/**
 * Switches whether a window's decor fits the system windows. On API 30 and later it uses the
 * platform method. On older versions it edits the decor view's system UI visibility flags.
 */
public final class SystemBarsHelper {
    public static void setDecorFitsSystemWindows(@NonNull Window window, boolean z) {
        if (Build.VERSION.SDK_INT >= 30) {
            Api30Impl.setDecorFitsSystemWindows(window, z);
            return;
        }
        View decorView = window.getDecorView();
        int systemUiVisibility = decorView.getSystemUiVisibility();
        // Fitting clears the 0x700 bits, and not fitting sets them. All other visibility bits keep
        // their current values.
        decorView.setSystemUiVisibility(z ? systemUiVisibility & (~0x700) : systemUiVisibility | 0x700);
    }

    public static final class Api30Impl {
        public static void setDecorFitsSystemWindows(@NonNull Window window, boolean decorFitsSystemWindows) {
            window.setDecorFitsSystemWindows(decorFitsSystemWindows);
        }
    }
}
