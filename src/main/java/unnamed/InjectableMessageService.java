package unnamed;

import com.google.firebase.messaging.FirebaseMessagingService;

import se.elnefen.firebase.FirebaseMessageService;

public abstract class InjectableMessageService extends FirebaseMessagingService implements GeneratedComponentSource {
    public volatile ServiceComponentSource componentManager;
    public final Object componentManagerLock = new Object();
    public boolean isInjected = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentSource(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        if (!this.isInjected) {
            this.isInjected = true;
            ((MessageServiceInjector) generatedComponent()).inject((FirebaseMessageService) this);
        }
        super.onCreate();
    }
}
