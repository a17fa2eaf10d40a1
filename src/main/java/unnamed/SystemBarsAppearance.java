package unnamed;

import android.view.WindowInsetsController;

public final class SystemBarsAppearance {
    /**
     * Because mask and value are equal, only that flag is turned on and other appearance bits stay
     * as they are.
     */
    public static void applyAppearance(final WindowInsetsController windowInsetsController) {
        // 16 turns on the light navigation bar appearance
        windowInsetsController.setSystemBarsAppearance(16, 16);
    }
}
