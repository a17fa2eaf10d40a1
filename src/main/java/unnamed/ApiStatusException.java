package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Wraps a Status in the StatusException base type and adds no behavior.
 */
public final class ApiStatusException extends StatusException {
    public ApiStatusException(Status status) {
        super(status);
    }
}
