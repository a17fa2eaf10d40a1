package unnamed;

import android.os.IBinder;

public final class BinderWithName extends NamedBinderBase
{
    public BinderWithName(IBinder binder, String name) {
        super(binder, name);
    }
}
