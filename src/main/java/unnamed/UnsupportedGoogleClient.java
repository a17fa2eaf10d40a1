/*
 * Implements the client and service-connection contracts with fixed answers for several queries:
 * no scopes, no features, minimum version 0, no endpoint package, not ready and not verified. The
 * callback and account hooks accept their arguments and do nothing.
 */
package unnamed;

import com.google.android.gms.common.Feature;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

public final class UnsupportedGoogleClient implements GmsApi.Client, ServiceConnection {

	@Override
	public final boolean isConnected() {
		Thread.currentThread();
		throw null;
	}

	@Override
	@NonNull
	public final String getPackageName() {
		Require.notNull(null);
		throw null;
	}

	@Override
	public final void disconnect() {
		throw null;
	}

	@Override
	public final void bindService(@NonNull GmsCallbackListener.ConnectionReport callback) {
		Thread.currentThread();
		throw null;
	}

	@Override
	public final void getCallbacks(@NonNull CompletionCallback callback) {}

	@Override
	public final boolean requiresSignIn() {
		Thread.currentThread();
		throw null;
	}

	@Override
	@NonNull
	public final Set<Scope> getScopes() {
		// Collections.emptySet is immutable, so callers cannot add scopes to the result.
		return Collections.emptySet();
	}

	@Override
	public final void checkPackage(@NonNull String name) {
		Thread.currentThread();
		throw null;
	}

	@Override
	public final boolean isReady() {
		return false;
	}

	@Override
	public final int getMinApkVersion() {
		return 0;
	}

	@Override
	@NonNull
	public final Feature[] getFeatures() {
		// A new zero-length array is returned on each call.
		return new Feature[0];
	}

	@Override
	public final String getEndpointPackageName() {
		// Callers receive null here and must handle it.
		return null;
	}

	@Override
	public final boolean isVerified() {
		return false;
	}

	@Override
	public final void validateAccount(AccountAccessor accessor, Set<Scope> set) {}

	@Override
	public final void onServiceConnected(@NonNull ComponentName componentName, @NonNull IBinder iBinder) {
		throw null;
	}

	@Override
	public final void onServiceDisconnected(@NonNull ComponentName componentName) {
		throw null;
	}
}
