/*
 * Wraps an IBinder so it can serve as an IInterface, handing it back from asBinder. The descriptor
 * is set only by the two-argument constructor and otherwise stays null.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public class BinderProxy implements IInterface {
    public final IBinder binder;
    public String descriptor;

    public BinderProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    public BinderProxy(IBinder iBinder, String descriptor) {
        this.binder = iBinder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
