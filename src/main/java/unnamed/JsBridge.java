/*
 * Bridges page script in a WebView to two Kotlin callbacks: one cancels the conversation and one
 * redirects to a category id.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class JsBridge implements ChatBridge {
    public final Function1<Integer, Unit> onRedirect;
    public final Function0<Unit> onCancel;

    /**
     * The parameter order is the reverse of the field order: the first argument is the cancel
     * callback and the second is the redirect callback.
     */
    public JsBridge(Function0<Unit> function, Function1<Integer, Unit> function1) {
        this.onRedirect = function1;
        this.onCancel = function;
    }

    @Override
    @JavascriptInterface
    public void cancelConversation() {
        this.onCancel.invoke();
    }

    @Override
    @JavascriptInterface
    public void redirectToCategory(int i) {
        // The category id is boxed because Function1 takes an object argument.
        this.onRedirect.invoke(Integer.valueOf(i));
    }
}
