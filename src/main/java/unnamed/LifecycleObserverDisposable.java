/*
 * Links a ResumeObserver to a LifecycleOwner for a Compose effect. When the effect is disposed,
 * the observer is removed from that owner's lifecycle.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.compose.runtime.DisposableEffectResult;

public final class LifecycleObserverDisposable implements DisposableEffectResult {
    public final ResumeObserver observer;
    public final LifecycleOwner flow;

    public LifecycleObserverDisposable(LifecycleOwner chatUiStateFlow, ResumeObserver resumeObserver) {
        this.flow = chatUiStateFlow;
        this.observer = resumeObserver;
    }

    @Override
    public void dispose() {
        this.flow.getLifecycle().removeObserver(this.observer);
    }
}
