/*
 * A Function1 that asks FocusTraversal to move focus from a FocusTargetNode toward the target held
 * by requester, and reports the outcome as a Boolean.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.focus.FocusTargetNode;

import kotlin.jvm.functions.Function1;

public final class FocusRequestPredicate extends Lambda implements Function1 {

    public final FocusRequesterHolder requester;

    public FocusRequestPredicate(final FocusRequesterHolder focusRequesterHolder) {
        super(1);
        this.requester = focusRequesterHolder;
    }

    @Override
    public final Object invoke(final Object p0) {
        final Boolean requestFocus = FocusTraversal.requestFocus((FocusTargetNode) p0, this.requester.target);

        // A null result from requestFocus is reported as true, so only an explicit false gives
        // false.
        boolean booleanValue = true;
        if (requestFocus != null) {
            booleanValue = requestFocus;
        }
        return booleanValue;
    }

}
