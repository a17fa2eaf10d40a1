/*
 * Modifier node that implements Filter2 by handing key events to two optional callbacks. accept
 * asks onKeyEventPreFilter and reject asks onKeyEventPostFilter, and each returns false when its
 * callback is null. Both callbacks are public mutable fields that start null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class KeyEventFilter extends ModifierNodes.Node implements Filter2 {
    public Function1<? super KeyInputEvent, Boolean> onKeyEventPostFilter;
    public Function1<? super KeyInputEvent, Boolean> onKeyEventPreFilter;

    public KeyEventFilter() {
        // Always fails.
        throw null;
    }

    @Override // unnamed.Filter2
    public boolean accept(@NotNull KeyInputEvent keyEvent) {
        Function1<? super KeyInputEvent, Boolean> function1 = this.onKeyEventPreFilter;
        if (function1 != null) {
            // The callback's Boolean is unboxed here, so a callback that returns null throws a
            // NullPointerException.
            return ((Boolean) function1.invoke(keyEvent)).booleanValue();
        }
        return false;
    }

    @Override // unnamed.Filter2
    public boolean reject(@NotNull KeyInputEvent keyEvent) {
        Function1<? super KeyInputEvent, Boolean> function1 = this.onKeyEventPostFilter;
        if (function1 != null) {
            return ((Boolean) function1.invoke(keyEvent)).booleanValue();
        }
        return false;
    }

    /**
     * This is the constructor that works. Its int argument is ignored and both callbacks start
     * null.
     */
    public KeyEventFilter(int i) {
    }
}
