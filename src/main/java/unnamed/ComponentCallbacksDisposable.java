package unnamed;

import android.content.ComponentCallbacks;
import android.content.Context;
import androidx.compose.runtime.DisposableEffectResult;

public final class ComponentCallbacksDisposable implements DisposableEffectResult {
    public final Context $context;
    public final ComponentCallbacks $componentCallbacks;
    public final StateObserver $lifecycleObserver;
    public final kQ0 $this_onDispose;

    public ComponentCallbacksDisposable(kQ0 lifecycle, LifecycleStateObserver lifecycleStateObserver, Context context, ConfigCallbacks configCallbacks) {
        this.$this_onDispose = lifecycle;
        this.$lifecycleObserver = lifecycleStateObserver;
        this.$context = context;
        this.$componentCallbacks = configCallbacks;
    }

    @Override
    public final void dispose() {
        this.$this_onDispose.I(this.$lifecycleObserver);
        // unregisterComponentCallbacks matches by instance, so $componentCallbacks must be the
        // same object that was registered on this context.
        this.$context.unregisterComponentCallbacks(this.$componentCallbacks);
    }
}
