/*
 * Implements OpenHelper and ScopeProvider2 without behavior. getDelegate returns null, and every
 * other member, including the nested Connection's close, throws NullPointerException through throw
 * null, so no call reaches a database.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class SupportDatabaseStub implements OpenHelper, ScopeProvider2 {

    @NotNull
    @Override
    public final OpenHelper getDelegate() {
        return null;
    }

    @NotNull
    @Override
    public final DatabaseConnection getWritableDatabase() {
        throw null;
    }

    @Override
    public final void close() {
        throw null;
    }

    @Override
    public final String getDatabaseName() {
        throw null;
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean z) {
        throw null;
    }

    public static final class Connection implements DatabaseConnection {
        @Override
        public final void close() {
            throw null;
        }
    }
}
