/*
 * Passes a content-capture importance mode straight to the given view.
 */
package unnamed;

import android.view.View;

public final class ContentCaptureCompat {
    public static void setImportantForContentCapture(View view, int mode) {
        view.setImportantForContentCapture(mode);
    }
}
