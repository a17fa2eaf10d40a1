/*
 * Holds a ServiceDependency provider and a HashMap cache that starts empty; the Context argument
 * is not stored.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class ProviderHolder2 {

    public final Provider3<ServiceDependency> provider;

    public ProviderHolder2(Context context, Provider3<ServiceDependency> provider) {
        super();
        this.provider = provider;
    }

    public final HashMap cache = new HashMap();
}
