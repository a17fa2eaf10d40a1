/*
 * Lifecycle observer whose default onStateChanged forwards every event to onSessionUpdate, so
 * implementers handle all events in that one method.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import org.jetbrains.annotations.NotNull;

public interface SessionListener2 extends LifecycleEventObserver {
    void onSessionUpdate(@NotNull LifecycleOwner socketEventState, @NotNull Lifecycle.Event event);

    @Override
    default void onStateChanged(@NotNull LifecycleOwner source, @NotNull Lifecycle.Event event) {
        onSessionUpdate(source, event);
    }
}
