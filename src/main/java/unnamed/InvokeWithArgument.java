/*
 * Zero-argument callback that binds a child profile to a one-argument function, so a caller with
 * no arguments can run the function on that same profile each time.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvokeWithArgument extends Lambda implements Function0 {
    public final UiChildProfile argument;
    public final Function1<UiChildProfile, Unit> block;

    public InvokeWithArgument(Function1<? super UiChildProfile, Unit> function, UiChildProfile uiChildProfile) {
        super(0);
        this.block = (Function1<UiChildProfile, Unit>) function;
        this.argument = uiChildProfile;
    }

    @Override
    public final Object invoke() {
        this.block.invoke(this.argument);
        return Unit.INSTANCE;
    }
}
