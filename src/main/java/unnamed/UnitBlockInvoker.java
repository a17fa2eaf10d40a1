/*
 * No-argument callback that forwards the fixed ChatEvent2.QueueTypeInfoClick event to the wrapped
 * handler and returns Unit, so its caller never has to build that event itself.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UnitBlockInvoker extends Lambda implements Function0 {
    public final Function1<ChatEvent2, Unit> block;

    public UnitBlockInvoker(Function1<? super ChatEvent2, Unit> function1) {
        super(0);
        this.block = (Function1<ChatEvent2, Unit>) function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.block.invoke(ChatEvent2.QueueTypeInfoClick.INSTANCE);
        return Unit.INSTANCE;
    }
}
