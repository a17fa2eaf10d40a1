/*
 * Shared supplier that returns the fixed warning text about RUM already being enabled, so the
 * string is produced only when a caller invokes it.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class RumAlreadyEnabledMessage extends Lambda<String> implements Function0<String> {
    public static final RumAlreadyEnabledMessage INSTANCE = new RumAlreadyEnabledMessage(0);

    public RumAlreadyEnabledMessage(int arity) {
        super(arity);
    }

    @Override // kotlin.jvm.functions.Function0
    public final String invoke() {
        return "RUM Feature is already enabled in this SDK core, ignoring the call to enable it.";
    }
}
