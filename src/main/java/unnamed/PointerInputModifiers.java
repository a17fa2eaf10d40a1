/*
 * Holds two shared constants and a helper that appends a suspending pointer-input element to a
 * modifier.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.input.pointer.SuspendPointerInputElement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.Modifier;

public final class PointerInputModifiers {
    @NotNull
    public static final SharedEntry DEFAULT_ENTRY = new SharedEntry(SharedDefaults.DEFAULT, null);
    @NotNull
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    @NotNull
    public static final Modifier pointerInput(@NotNull Modifier modifier, Object key,
            @NotNull Function2<? super PointerInputScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        // Of the element's keys only key is set; Compose restarts block when key differs from the
        // previous composition.
        return modifier.then(new SuspendPointerInputElement(key, null, null, block));
    }
}
