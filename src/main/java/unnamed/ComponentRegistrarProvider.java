/*
 * A Provider whose get returns the ComponentRegistrar passed to its constructor, the same instance
 * on every call, without creating anything.
 */
package unnamed;

import com.google.firebase.inject.Provider;
import com.google.firebase.components.ComponentRegistrar;

public final class ComponentRegistrarProvider implements Provider {
    public final ComponentRegistrar registrar;

    public ComponentRegistrarProvider(ComponentRegistrar componentRegistrar) {
        this.registrar = componentRegistrar;
    }

    @Override // unnamed.Provider
    public final Object get() {
        return this.registrar;
    }
}
