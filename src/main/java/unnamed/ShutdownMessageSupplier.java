/*
 * Zero-argument function whose result depends on its type. Type 0 returns the message for shutting
 * down Kronos while it is not running, and any other type returns Boolean.TRUE. The two shared
 * constants cover these two cases.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ShutdownMessageSupplier extends Lambda implements Function0 {
    public static final ShutdownMessageSupplier MESSAGE_SUPPLIER = new ShutdownMessageSupplier(0, 0);
    public static final ShutdownMessageSupplier TRUE_SUPPLIER = new ShutdownMessageSupplier(0, 1);
    public final int type;

    public ShutdownMessageSupplier(int arity, int type) {
        super(arity);
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                return "Trying to shut down Kronos when it is already not running";
            default:
                return Boolean.TRUE;
        }
    }
}
