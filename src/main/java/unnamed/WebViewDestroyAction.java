/*
 * One-argument callback that destroys the held WebView and ignores the value passed in.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WebViewDestroyAction extends Lambda implements Function1 {
    public final WebView webView;

    public WebViewDestroyAction(WebView view) {
        super(1);
        this.webView = view;
    }

    /**
     * The argument is only unboxed, so anything other than a non-null Boolean throws before
     * destroy runs.
     */
    public final Object invoke(Object p1) {
        ((Boolean) p1).booleanValue();
        this.webView.destroy();
        return Unit.INSTANCE;
    }
}
