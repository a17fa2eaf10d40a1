/*
 * Keeps a listener in a shared registration list in step with lifecycle events. The listener is
 * added on ON_START and removed on ON_STOP; with registerAlways it is also re-added on every
 * event.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

public final class LifecycleListenerRegistrar implements SessionListener2 {
    public final boolean registerAlways;
    public final List registrations;
    public final LifecycleListener listener;

    public LifecycleListenerRegistrar(LifecycleListener listener, List registrations, boolean registerAlways) {
        this.registerAlways = registerAlways;
        this.registrations = registrations;
        this.listener = listener;
    }

    @Override
    public final void onSessionUpdate(LifecycleOwner owner, Lifecycle.Event event) {
        // The contains checks keep duplicates out; with registerAlways, an ON_STOP event adds and
        // then removes, so the listener is absent until the next event.
        if(this.registerAlways && !this.registrations.contains(this.listener)) {
            this.registrations.add(this.listener);
        }
        if(event == Lifecycle.Event.ON_START && !this.registrations.contains(this.listener)) {
            this.registrations.add(this.listener);
        }
        if(event == Lifecycle.Event.ON_STOP) {
            this.registrations.remove(this.listener);
        }
    }
}
