/*
 * Holds a ScopeStore whose StorageBackend is created by the configuration's identity storage
 * provider, which receives the whole configuration; the class also declares a static lock object
 * and a static insertion-ordered map.
 */
package unnamed;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

public final class ScopeHolder2 {

    @NotNull
    public static final Object LOCK = new Object();
    @NotNull
    public static final LinkedHashMap INSTANCES = new LinkedHashMap<>();
    @NotNull
    public final ScopeStore store;

    public ScopeHolder2(final IdentityConfiguration identityConfiguration) {
        final StorageBackend create = identityConfiguration.identityStorageProvider.create(identityConfiguration);
        this.store = new ScopeStore(create);
    }

}
