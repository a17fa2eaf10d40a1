/*
 * Zero-argument callback that sets its owner's flag to true on every call and always returns
 * Boolean.TRUE.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class EnableFlagAction extends Lambda implements Function0 {
    public final FlagOwner host;

    public EnableFlagAction(FlagOwner owner) {
        super(0);
        this.host = owner;
    }

    @Override
    public final Object invoke() {
        this.host.setFlag(true);
        return Boolean.TRUE;
    }
}
