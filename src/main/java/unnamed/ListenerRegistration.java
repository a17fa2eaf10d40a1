/*
 * Effect result whose dispose removes the listener session from the listeners collection of the
 * composition session. Both sessions are stored exactly as passed in.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

public final class ListenerRegistration implements DisposableEffectResult {
    public final PopupSession composition;
    public final PopupSession listener;

    public ListenerRegistration(PopupSession popupSession, PopupSession popupSession2) {
        this.composition = popupSession;
        this.listener = popupSession2;
    }

    @Override
    public final void dispose() {
        this.composition.listeners.remove(this.listener);
    }
}
