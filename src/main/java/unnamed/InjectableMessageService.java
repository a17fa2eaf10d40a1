/*
 * Sets up Hilt injection for a Firebase messaging service. The component manager is created lazily
 * on first request, and onCreate injects the service once through it before the messaging service
 * itself starts.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import se.elnefen.firebase.FirebaseMessageService;

public abstract class InjectableMessageService extends FirebaseMessagingService implements GeneratedComponentManager<Object> {
    public volatile ServiceComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean isInjected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets readers skip the lock once the manager
        // is set, and the second check inside the lock stops two threads from each creating a
        // manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        // isInjected stops a repeated onCreate from injecting twice; the cast requires the
        // concrete service to be a FirebaseMessageService.
        if (!this.isInjected) {
            this.isInjected = true;
            ((MessageServiceInjector) generatedComponent()).inject((FirebaseMessageService) this);
        }
        super.onCreate();
    }

    /**
     * The service component's side: it fills the service's fields.
     */
    public interface MessageServiceInjector {
        void inject(FirebaseMessageService service);
    }
}
