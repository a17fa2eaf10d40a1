/*
 * Passes its binder and interface descriptor straight to BinderProxy and adds nothing else.
 */
package unnamed;

import android.os.IBinder;

public final class BinderServiceProxy extends BinderProxy {

    public BinderServiceProxy(IBinder target, String descriptor) {
        super(target, descriptor);
    }
}
