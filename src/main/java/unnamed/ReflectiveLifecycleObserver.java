/*
 * Lifecycle observer that sends each lifecycle event to the target's handlers. The handler info
 * comes from the registry's per-class cache and is created when the class has no entry.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.List;

@Deprecated
public final class ReflectiveLifecycleObserver implements SessionListener2 {
    public final Object target;
    public final CallbackRegistry.CallbackInfo info;

    public ReflectiveLifecycleObserver(Object target) {
        this.target = target;
        CallbackRegistry registry = CallbackRegistry.INSTANCE;
        Class targetClass = target.getClass();
        CallbackRegistry.CallbackInfo cached = (CallbackRegistry.CallbackInfo) registry.callbackMap.get(targetClass);
        // Classes with no cached entry get their handler info built by createInfo.
        this.info = cached == null ? registry.createInfo(targetClass, null) : cached;
    }

    @Override
    public final void onSessionUpdate(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        HashMap handlers = info.handlers;
        // Handlers for the specific event run before the ON_ANY handlers, and both receive the
        // same source, event and target.
        CallbackRegistry.CallbackInfo.invokeAll((List) handlers.get(event), source, event, target);
        CallbackRegistry.CallbackInfo.invokeAll((List) handlers.get(Lifecycle.Event.ON_ANY), source, event, target);
    }
}
