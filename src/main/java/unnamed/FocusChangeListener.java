/*
 * Focus listener that ignores the view and the focus flag and, on every change, animates the
 * delegate's end icon according to whether text input is active.
 */
package unnamed;

import android.view.View;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final ClearTextDelegate delegate;

    public FocusChangeListener(ClearTextDelegate clearTextDelegate) {
        this.delegate = clearTextDelegate;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean bool) {
        ClearTextDelegate delegate = this.delegate;
        delegate.animateEndIcon(delegate.isTextInputActive());
    }
}
