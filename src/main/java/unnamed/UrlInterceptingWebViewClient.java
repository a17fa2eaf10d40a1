/*
 * WebView client that checks each navigation URL against the href map of a settings UI state. On
 * the first key found in the URL, it hands the mapped value to a callback and cancels that load.
 * Unmatched or null URLs fall back to the base client. Every finished page triggers a separate
 * callback after the base handling.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class UrlInterceptingWebViewClient extends BaseWebViewClient {
    public final Function0<Unit> onPageFinished;
    public final Function1<String, Unit> onUrlMatch;
    public final SettingsViewModel.UiState rules;

    public UrlInterceptingWebViewClient(SettingsViewModel.UiState uiState, Function1<? super String, Unit> urlMatchCallback, Function0<Unit> pageFinishedCallback, Activity activity) {
        super(activity);
        this.rules = uiState;
        this.onUrlMatch = (Function1<String, Unit>) urlMatchCallback;
        this.onPageFinished = pageFinishedCallback;
    }

    @Override
    public final void onPageFinished(WebView view, String s) {
        super.onPageFinished(view, s);
        this.onPageFinished.invoke();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (request != null) {
            Uri url = request.getUrl();
            if (url != null) {
                String s = url.toString();
                if (s != null) {
                    // Keys are matched as case-sensitive substrings in map iteration order, and
                    // the first hit wins. Example: key "done" mapped to "success" matches a URL
                    // ending in "/done?x=1", and the callback receives "success".
                    for (Map.Entry<String, String> entry : this.rules.getHrefMap().entrySet()) {
                        String key = entry.getKey();
                        String value = entry.getValue();
                        if (StringsKt.contains(s, key, false)) {
                            this.onUrlMatch.invoke(value);
                            // Returning true tells the WebView not to load this URL.
                            return true;
                        }
                    }
                }
            }
        }
        return super.shouldOverrideUrlLoading(view, request);
    }
}
