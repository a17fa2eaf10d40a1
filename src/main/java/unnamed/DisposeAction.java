/*
 * Serves as the cleanup of a Compose disposable effect, branching on kind. Kind 0 dismisses an
 * ExposedDialog and then runs its dismiss callback. Any other kind closes a PopupSession and then
 * releases its window.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

public final class DisposeAction implements DisposableEffectResult {
    public final int kind;
    public final Object target;

    public DisposeAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispose() {
        switch (kind) {
            case 0: {
                final ExposedDialog dialog = (ExposedDialog) target;
                dialog.dismiss();
                // Runs only after dismiss(), so the callback sees the dialog already dismissed.
                dialog.dismissCallback.invoke();
                break;
            }
            default: {
                final PopupSession session = (PopupSession) target;
                session.close();
                // The session is closed before its window is released.
                session.window.release();
                break;
            }
        }
    }
}
