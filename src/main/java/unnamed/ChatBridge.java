/*
 * Methods that web page JavaScript can call: cancel the conversation, or open a category by its
 * id.
 */
package unnamed;

import android.webkit.JavascriptInterface;

public interface ChatBridge {
    @JavascriptInterface
    void cancelConversation();

    @JavascriptInterface
    void redirectToCategory(int categoryId);
}
