/*
 * Describes one client API as a name plus a builder that creates its Client, typed by an options
 * interface O. Client lists the connection, package, scope, feature and sign-in queries that a
 * built client must answer. ClientKey and ClientBuilder share the type parameter T, so the
 * constructor can require at compile time that key and builder name the same client type.
 * ApiOptions is a marker with three variants: no options, a sign-in account, or a plain account.
 */
package unnamed;

import com.google.android.gms.common.Feature;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.util.VisibleForTesting;

import java.util.Set;

public final class Api<O extends Api.ApiOptions> {
    public final String name;

    /**
     * Wildcard client type: once the builder is stored, callers only know that it yields some
     * Client.
     */
    public final ClientBuilder<?, O> clientBuilder;

    /**
     * The method-level T ties clientBuilder and clientKey to one Client subtype, which the
     * compiler checks at each call.
     */
    public <T extends Client> Api(@NonNull String name,
                           @NonNull ClientBuilder<T, O> clientBuilder,
                           @NonNull ClientKey<T> clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
    }

    public interface Client {
        void bindService(@NonNull GmsCallbackListener.ProgressCallbacks progressCallbacks);

        void disconnect();

        boolean isReady();

        boolean isConnected();

        void checkPackage(@NonNull String packageName);

        String getEndpointPackageName();

        void validateAccount(AccountAccessor accountAccessor, Set<Scope> scopes);

        @NonNull
        Set<Scope> getScopes();

        @NonNull
        Feature[] getFeatures();

        int getMinApkVersion();

        boolean requiresSignIn();

        @NonNull
        String getPackageName();

        boolean isVerified();

        void getCallbacks(@NonNull SignOutListener callbacks);

    }

    @VisibleForTesting
    public static final class ClientKey<T extends Client> extends ClientKeyBase<T> {}

    public static class ClientKeyBase<T> {}

    @VisibleForTesting
    public abstract static class ClientBuilder<T extends Client, O> extends ClientBuilderBase<T, O> {

        /**
         * The default implementation throws UnsupportedOperationException, so a concrete builder
         * must override this to be usable.
         */
        @NonNull
        public Client buildClient(@NonNull Context context,
                @NonNull Looper looper,
                @NonNull ApiClientSettings settings,
                @NonNull ApiOptions options,
                @NonNull ConnectedListener callbacks,
                @NonNull FailureListener failedListener) {
            throw new UnsupportedOperationException("buildClient must be implemented");
        }

        /**
         * Forwards its arguments unchanged to buildClient, so overriding only buildClient serves
         * both entry points.
         */
        @Deprecated
        @NonNull
        public Client buildClientDeprecated(@NonNull Context context,
                @NonNull Looper looper,
                @NonNull ApiClientSettings settings,
                @NonNull ApiOptions options,
                @NonNull ApiClient.Callbacks callbacks,
                @NonNull ApiClient.FailedListener failedListener) {
            return buildClient(context, looper, settings, options, callbacks, failedListener);
        }
    }

    @VisibleForTesting
    public abstract static class ClientBuilderBase<T, O> {
    }

    public interface ApiOptions {

        /**
         * Empty options for APIs that take none.
         */
        final class NoOptions implements ApiOptions {}

        interface GoogleOptions extends ApiOptions {
            GoogleSignInAccount getGoogleSignInAccount();
        }

        interface AccountOptions extends ApiOptions {
            @NonNull Account getAccount();
        }
    }
}
