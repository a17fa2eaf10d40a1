/*
 * Thin subclass that passes an IBinder and a name string straight to the zaa constructor.
 */
package unnamed;

import android.os.IBinder;
import com.google.android.gms.internal.base.zaa;

public final class BinderWithName extends zaa
{
    public BinderWithName(IBinder binder, String name) {
        super(binder, name);
    }
}
