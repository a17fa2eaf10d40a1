/*
 * Implements ContentFrameLayout.Code while holding a ContentFrameHost; it defines no methods of
 * its own.
 */
package unnamed;

import androidx.appcompat.widget.ContentFrameLayout;

public final class ContentFrameListener implements ContentFrameLayout.Code {
    public final ContentFrameHost listener;

    public ContentFrameListener(ContentFrameHost listener) {
        this.listener = listener;
    }
}
