/*
 * Cleanup run when a Compose disposable effect leaves composition. Kind 0 releases a
 * DisposableOnSubscribe, and any other kind unregisters a LayoutListenerRegistration from its
 * view.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

public final class DisposableAction implements DisposableEffectResult {
    public final int kind;
    public final Object target;

    public DisposableAction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0 :
                ((DisposableOnSubscribe) this.target).release();
                return;
            default :
                LayoutListenerRegistration registration = (LayoutListenerRegistration) this.target;
                // The global layout listener is removed only while it is flagged as registered.
                // The flag is then cleared, so a second dispose skips that removal. The
                // attach-state listener is removed every time.
                if (registration.listening) {
                    registration.view.getViewTreeObserver().removeOnGlobalLayoutListener(registration);
                    registration.listening = false;
                }
                registration.view.removeOnAttachStateChangeListener(registration);
                return;
        }
    }
}
