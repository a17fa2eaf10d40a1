/*
 * A two-argument function object that re-runs VaccineGridKt.VaccineItem with the captured node,
 * message list and update callback when the composer invokes it. Its second argument is ignored.
 * The captured changed flags, ORed with 1, go through updateChangedFlags before being passed on.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ComposeNodeLambda extends Lambda implements Function2 {
    public final LayoutNode node;
    public final MessageList<LayoutNode> messages;
    public final Function1<LayoutNode, Unit> update;
    public final int changed;

    public ComposeNodeLambda(LayoutNode node, MessageList<LayoutNode> messageList,
            Function1<? super LayoutNode, Unit> update, int changed) {
        super(2);
        this.node = node;
        this.messages = messageList;
        this.update = (Function1<LayoutNode, Unit>) update;
        this.changed = changed;
    }


    @Override
    public final Object invoke(Object composerArg, Object changedFlags) {
        Composer composer = (Composer) composerArg;
        int dirty = changed | 1;
        VaccineGridKt.VaccineItem(this.node, this.messages, this.update, composer, RecomposeScopeImplKt.updateChangedFlags(dirty));
        return Unit.INSTANCE;
    }
}
