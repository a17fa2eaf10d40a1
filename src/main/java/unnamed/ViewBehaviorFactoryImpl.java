/*
 * Creates a Behavior tied to a View and starts it paused. Its coroutine context combines the
 * current thread's UI dispatcher, a pausable frame clock when the context has a clock, and a
 * duration scale. Listeners on the view's detach events and on its lifecycle owner's lifecycle
 * receive the Behavior, its scope and the clock. The call must come from the main thread or from a
 * thread with a dispatcher in UiDispatcher.currentThread.
 */
package unnamed;

import android.os.Looper;
import android.view.View;
import androidx.lifecycle.LifecycleOwner;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ViewBehaviorFactoryImpl implements ViewBehaviorFactory
{
    @Override // unnamed.ViewBehaviorFactory
    public final Behavior create(View view)
    {
        LinkedHashMap linkedHashMap = RecomposerRegistry.contextCache;
        EmptyCoroutineContext c = EmptyCoroutineContext.INSTANCE;
        CoroutineContext context = c;
        c.get(ContinuationInterceptor.Key);
        LazyValue<CoroutineContext> mainContext = UiDispatcher.main;
        CoroutineContext value;
        // The main thread uses the shared main dispatcher context. Any other thread needs its own,
        // or an IllegalStateException is thrown.
        if (Looper.myLooper() == Looper.getMainLooper())
        {
            value = UiDispatcher.main.getValue();
        } else
        {
            value = (CoroutineContext) UiDispatcher.currentThread.get();
            if (value == null)
            {
                throw new IllegalStateException("no AndroidUiDispatcher for this thread".toString());
            }
        }
        CoroutineContext coroutineContextPlus = value.plus(context);
        FrameClock frameClock = coroutineContextPlus.get(FrameClock.Key.INSTANCE);
        PausableFrameClock pausableFrameClock = null;
        if (frameClock != null)
        {
            PausableFrameClock pausableFrameClock2 = new PausableFrameClock(frameClock);
            Latch latch = pausableFrameClock2.latch;
            // The new clock's latch is closed under its lock before the clock is handed to
            // anything else.
            synchronized (latch.lock)
            {
                latch.isOpen = false;
                Unit unit = Unit.INSTANCE;
            }
            pausableFrameClock = pausableFrameClock2;
        }
        ValueBox scaleRef = new ValueBox<>();
        DurationScale durationScale = coroutineContextPlus.get(DurationScale.Key.INSTANCE);
        // When the context has no DurationScale, a default is created and also kept in scaleRef.
        // Otherwise scaleRef stays empty.
        if (durationScale == null)
        {
            durationScale = new DefaultDurationScale();
            scaleRef.value = durationScale;
        }
        // Without a frame clock the empty context is added instead, which leaves the base context
        // unchanged for that key.
        CoroutineContext coroutineContextPlus2 = coroutineContextPlus.plus(pausableFrameClock != null ? pausableFrameClock : context).plus(durationScale);
        Behavior behavior = new Behavior(coroutineContextPlus2);
        synchronized (behavior.stateLock)
        {
            behavior.isPaused = true;
            Unit unit2 = Unit.INSTANCE;
        }
        CoroutineScopeWrapper coroutineScopeWrapper = ScopeUtils.createScope(coroutineContextPlus2);
        LifecycleOwner chatUiStateFlow = ViewTreeLifecycleOwners.find(view);
        Lifecycle lifecycle = chatUiStateFlow != null ? chatUiStateFlow.getLifecycle() : null;
        // A view with no lifecycle owner in its tree cannot get a Behavior, and the error message
        // names the view.
        if (lifecycle == null)
        {
            AndroidFontResolver.throwIllegalStateWithMessage("ViewTreeLifecycleOwner not found from " + view);
            throw null;
        }
        view.addOnAttachStateChangeListener(new DetachCleanupListener(view, behavior));
        lifecycle.addObserver(new LifecycleRecomposerObserver(coroutineScopeWrapper, pausableFrameClock, behavior, scaleRef, view));
        return behavior;
    }
}
