/*
 * Static helper that returns the content capture session attached to a given view.
 */
package unnamed;

import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

public final class ContentCaptureHelper {
    public static ContentCaptureSession getSession(View view) {
        return view.getContentCaptureSession();
    }
}
