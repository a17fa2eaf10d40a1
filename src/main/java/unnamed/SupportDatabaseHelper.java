/*
 * Open-helper implementation whose shown operations mostly end in a throw null, which raises
 * NullPointerException. getDelegate returns null. getWritableDatabase calls setReady(true) on its
 * first call before setting the initialized flag. copyFromFile throws IllegalStateException
 * whatever file it is given.
 */
package unnamed;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public final class SupportDatabaseHelper implements OpenHelper, ScopeProvider {
    public boolean initialized;
    public DatabaseConfiguration configuration;

    @Override
    @NotNull
    public final OpenHelper getDelegate() {
        return null;
    }

    public final void setReady(boolean enabled) {
        throw null;
    }

    @Override
    @NotNull
    public final Database getWritableDatabase() {
        // initialized is set only after setReady returns normally. If setReady throws, the flag
        // stays false and the next call runs setReady again.
        if (!this.initialized) {
            setReady(true);
            this.initialized = true;
        }
        throw null;
    }

    public final void copyFromFile(File file) {
        throw new IllegalStateException("copyFromAssetPath, copyFromFile and copyFromInputStream are all null!");
    }

    @Override
    public final synchronized void close() {
        throw null;
    }

    @Override
    public final String getDatabaseName() {
        throw null;
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean enabled) {
        throw null;
    }
}
