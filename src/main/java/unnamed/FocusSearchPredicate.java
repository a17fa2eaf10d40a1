/*
 * Predicate over focus target nodes that asks FocusRequests.requestFocus to move focus in the
 * stored direction.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.focus.FocusTargetNode;

import kotlin.jvm.functions.Function1;

public final class FocusSearchPredicate extends Lambda implements Function1 {
    public final int focusDirection;

    public FocusSearchPredicate(int focusDirection) {
        super(1);
        this.focusDirection = focusDirection;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean result = FocusRequests.requestFocus((FocusTargetNode) obj, this.focusDirection);
        // A null answer from requestFocus is reported as false, so the predicate always yields a
        // Boolean.
        if (result != null) {
            return Boolean.valueOf(result.booleanValue());
        }
        return Boolean.FALSE;
    }
}
