/*
 * Static pass-throughs that read the URL and the main-frame flag from a WebResourceRequest.
 */
package unnamed;

import android.net.Uri;
import android.webkit.WebResourceRequest;

import androidx.annotation.NonNull;

public final class WebRequestHelper {
    @NonNull
    public static Uri getUrl(@NonNull WebResourceRequest request) {
        return request.getUrl();
    }

    public static boolean isMainFrame(@NonNull WebResourceRequest request) {
        return request.isForMainFrame();
    }
}
