/*
 * Wraps one target and serves three callback roles: player metadata notification, component
 * factory and remote-config completion. Each method casts the target to the type its role needs,
 * so an instance works only in the role that matches its target. Calls in any other role throw
 * ClassCastException.
 */
package unnamed;

import com.appsflyer.internal.AFb1tSDK;
import com.appsflyer.internal.AFf1cSDK;
import com.appsflyer.internal.AFf1gSDK;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;

public final class CallbackAdapter2 implements Updater.Factory, Callback, AFf1cSDK {
    public final Object target;

    public CallbackAdapter2(Object target) {
        this.target = target;
    }

    @Override // unnamed.Callback
    public void invoke(Object obj) {
        ((PlayerApi.PlayerListener) obj).onMetadataChanged((PlayerMetadata) this.target);
    }

    @Override // unnamed.Updater.Factory
    public Object apply(ComponentProvider provider) {
        return FirebaseMessagingRegistrar.Code((QualifiedComponent) this.target, provider);
    }

    @Override // com.appsflyer.internal.AFf1cSDK
    public void onRemoteConfigUpdateFinished(AFf1gSDK aFf1gSDK) {
        AFb1tSDK.C((AFb1tSDK) this.target, aFf1gSDK);
    }
}
