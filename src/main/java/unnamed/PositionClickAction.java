/*
 * Click handler that reports the holder's current adapter position to the holder's message
 * listener.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PositionClickAction extends Lambda implements Function0 {
    public final ComposeViewHolder12 holder;

    public PositionClickAction(ComposeViewHolder12 composeViewHolder12) {
        super(0);
        this.holder = composeViewHolder12;
    }

    @Override
    public final Object invoke() {
        ComposeViewHolder12 composeViewHolder12 = this.holder;
        // The position is read when the click happens, so it reflects moves since binding; it can
        // be RecyclerView.NO_POSITION if the holder is no longer bound.
        composeViewHolder12.listener.onMessageClicked(composeViewHolder12.getBindingAdapterPosition());
        return Unit.INSTANCE;
    }
}
