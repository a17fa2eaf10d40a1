/*
 * Base for handlers of a pending call that react to completion, a runtime error, a connection
 * result and a Status. Subclasses supply the four reactions and a fixed integer type.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

public abstract class CallbackStatusHandler {

    public final int type;

    public CallbackStatusHandler(int i) {
        this.type = i;
    }

    /**
     * Builds a Status with code 19 whose message is the exception's simple class name, a colon and
     * its localized message. A DeadObjectException with no message gives "DeadObjectException:
     * null".
     */
    public static Status statusFromRemoteException(RemoteException remoteException) {
        String simpleName = remoteException.getClass().getSimpleName();
        String localizedMessage = remoteException.getLocalizedMessage();
        String str = simpleName + ": " + localizedMessage;
        return new Status(19, str, null, null);
    }

    public abstract void onCompleted(@NonNull PendingResultRegistry pendingResultRegistry, boolean z);

    public abstract void onError(@NonNull RuntimeException runtimeException);

    public abstract void onResult(ApiConnection<?> connection) throws DeadObjectException;

    public abstract void onStatus(@NonNull Status status);
}
