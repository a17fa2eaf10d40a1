package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/**
 * Adds nothing beyond passing the status to ApiException.
 */
public final class StatusFailureException extends ApiException {
   public StatusFailureException(Status status) {
      super(status);
   }
}
