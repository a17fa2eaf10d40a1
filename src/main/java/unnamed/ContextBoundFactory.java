/*
 * Factory that, on every get call, reads a Context and a Settings2 from its two providers and
 * builds a new BackendRegistry from them, so no instance is cached here.
 */
package unnamed;

import android.content.Context;

public final class ContextBoundFactory implements Factory2 {
    public final ValueProvider2<Context> contextProvider;
    public final ValueProvider2<Settings2> dataProvider;

    public ContextBoundFactory(ContextProvider contextProvider, DataProvider dataProvider) {
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        // The value arrives as Object and is cast, so a provider yielding another type fails with
        // ClassCastException.
        Object obj = this.dataProvider.get();
        return new BackendRegistry(context, (Settings2) obj);
    }
}
