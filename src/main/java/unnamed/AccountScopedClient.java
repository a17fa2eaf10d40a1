/*
 * Base for a Play services client bound to one account and a set of scopes, both read from
 * ClientSettings at construction. The constructor null-checks the two listener arguments, wraps
 * each in an adapter, and passes them up with one process-wide ConnectionManager, so every
 * instance shares the same connection manager. Whether getScopes() reports the scopes depends on
 * the subclass's requiresSignIn().
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

public abstract class AccountScopedClient<T extends IInterface> extends GmsCallbackListener<T> implements Api.Client {
    public final Set<Scope> scopes;
    public final Account account;

    public AccountScopedClient(@NonNull Context context, @NonNull Looper looper, int i, @NonNull ClientSettings settings, @NonNull ConnectionCallbacks connectionCallbacks, @NonNull OnConnectionFailedListener failedListener) {
        super(context, looper, connectionManager(context), GoogleApiAvailability.Z, i, new ConnectionCallbacksAdapter((ConnectionCallbacks) GmsPreconditions.checkNotNull(connectionCallbacks)), new ConnectionFailedAdapter((OnConnectionFailedListener) GmsPreconditions.checkNotNull(failedListener)), settings.realClientClassName);
        this.account = settings.account;
        Set<Scope> set = settings.scopes;
        for (Scope scope : set) {
            if (!set.contains(scope)) {
                throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
            }
        }
        this.scopes = set;
    }

    // Lazily creates the shared connection manager on the application context.
    private static ConnectionManager connectionManager(Context context) {
        ConnectionManager manager;
        // Locking on BaseDecoder.lock turns the null check and the creation into one step, so
        // concurrent first calls still create exactly one manager. It is built on the application
        // context and main looper, so it is tied to the application rather than to the caller's
        // context.
        synchronized (BaseDecoder.lock) {
            if (BaseDecoder.connectionSupervisor == null) {
                BaseDecoder.connectionSupervisor = new ConnectionManager(context.getApplicationContext(), context.getMainLooper());
            }
            manager = BaseDecoder.connectionSupervisor;
        }
        return manager;
    }

    @Override
    @NonNull
    public final Set<Scope> getScopes() {
        // When requiresSignIn() is false, an empty set is returned here, while getRequiredScopes()
        // still returns the full set.
        return requiresSignIn() ? this.scopes : Collections.emptySet();
    }

    @Override
    public final Account getAccount() {
        return this.account;
    }

    @Override
    @NonNull
    public final Set<Scope> getRequiredScopes() {
        return this.scopes;
    }
}
