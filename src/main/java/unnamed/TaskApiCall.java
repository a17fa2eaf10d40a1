/*
 * Base for an API call whose outcome completes a CompletionSource. Subclasses do the work in F,
 * and run routes any failure into the completer with trySetException.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

public abstract class TaskApiCall<T> extends ClientApiCall {
    public final CompletionSource<T> completer;

    public TaskApiCall(CompletionSource completionSource) {
        super(4);
        this.completer = completionSource;
    }

    @Override
    public final void reportFailure(@NonNull Status status) {
        // The failure status is wrapped in an ApiException.
        this.completer.trySetException(new ApiException(status));
    }

    @Override
    public final void reportException(@NonNull RuntimeException runtimeException) {
        this.completer.trySetException(runtimeException);
    }

    public abstract void F(ApiClientHolder<?> holder);

    @Override
    public final void run(ApiClientHolder<?> holder) throws DeadObjectException {
        try {
            F(holder);
        } catch (DeadObjectException e) {
            reportFailure(CallbackStatusHandler.statusFromRemoteException(e));
            throw e;
        } catch (RemoteException e) {
            reportFailure(CallbackStatusHandler.statusFromRemoteException(e));
        } catch (RuntimeException e) {
            this.completer.trySetException(e);
        }
    }
}
