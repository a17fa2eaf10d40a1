/*
 * Supplies one process-wide Database. It creates the Database on the first request from a Builder
 * for the stored context and returns the same instance afterwards.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class DatabaseProvider implements InstanceProvider {
    public final Context context;

    public DatabaseProvider(Context context) {
        this.context = context;
    }

    @Override // unnamed.InstanceProvider
    public final Object get() {
        Context context = this.context;
        DatabaseDefaults defaults = Database.defaults;
        Database instance;
        // The null check and the assignment share the class lock, so concurrent callers cannot
        // each build a Database. Later calls only read the stored instance.
        synchronized (Database.class) {
            if (Database.instance == null) {
                Database.Builder builder = new Database.Builder(context);
                HashMap map = builder.entries;
                ConfigSource source = builder.source;
                boolean enabled = builder.enabled;
                Context builderContext = builder.context;
                int size = builder.size;
                // The Database is made from the builder's fields as they stand right after the
                // builder is constructed.
                Database.instance = new Database(builderContext, map, size, source, enabled);
            }
            instance = Database.instance;
        }
        return instance;
    }
}
