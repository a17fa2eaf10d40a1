/*
 * No-argument action chosen by kind: 0 applies the PendingCall in second to the ComposerImpl in
 * first; any other kind passes second, as an OverviewItem, to the Function1 in first.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DispatchLambda extends Lambda implements Function0 {

    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * first and second must fit the casts chosen by kind, or invoke throws ClassCastException.
     */
    public DispatchLambda(Object first, int kind, Object second) {
        super(0);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ComposerImpl.applyPendingCall((ComposerImpl) this.first, ((PendingCall) this.second).content, ((PendingCall) this.second).context, ((PendingCall) this.second).value);

                return Unit.INSTANCE;
            default:
                ((Function1)this.first).invoke((OverviewItem)this.second);
                return Unit.INSTANCE;
        }
    }
}
