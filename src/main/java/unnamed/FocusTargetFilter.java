/*
 * Per-node predicate used during focus search. It asks FocusTraversal about the node relative to
 * the owner's current focus target.
 */
package unnamed;

import androidx.compose.ui.focus.FocusTargetNode;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FocusTargetFilter extends Lambda implements Function1 {
    public final FocusOwnerImpl owner;

    public FocusTargetFilter(FocusOwnerImpl focusOwnerImpl) {
        super(1);
        this.owner = focusOwnerImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        FocusTargetNode focusTargetNode = (FocusTargetNode) obj;
        Boolean found = FocusTraversal.visit(focusTargetNode, this.owner.focusTarget);
        // A null answer from visit is treated as true, so the node counts as a match.
        return found != null ? Boolean.valueOf(found.booleanValue()) : true;
    }
}
