package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Adds nothing beyond passing the status to StatusException.
 */
public final class StatusFailureException extends StatusException {
   public StatusFailureException(Status status) {
      super(status);
   }
}
