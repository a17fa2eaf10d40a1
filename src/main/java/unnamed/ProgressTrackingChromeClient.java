/*
 * WebChromeClient that mirrors page-load progress into a Compose boolean state.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import androidx.compose.runtime.MutableState;

public final class ProgressTrackingChromeClient extends WebChromeClient {
    public final MutableState<Boolean> loading;

    public ProgressTrackingChromeClient(MutableState<Boolean> loading) {
        this.loading = loading;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // True only for progress 1 to 99, while 0 and 100 both clear it; for example, 45 shows
        // loading and 100 ends it.
        Boolean inProgress = 1 <= newProgress && newProgress < 100;
        this.loading.setValue(inProgress);
    }
}
