/*
 * A disposal result that undoes one popup registration: dispose removes that registration from the
 * session's registrations, so leaving the effect drops it.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

public final class RegistrationHandle implements DisposableEffectResult {

    public final PopupSession popupSession;
    public final PopupSession.Registration registration;

    public RegistrationHandle(final PopupSession popupSession, final PopupSession.Registration registration) {
        this.popupSession = popupSession;
        this.registration = registration;
    }

    @Override
    public final void dispose() {
        this.popupSession.registrations.remove(this.registration);
    }

}
