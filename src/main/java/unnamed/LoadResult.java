/*
 * Describes a load as one of three states: shared success and in-progress constants, or a Failure
 * carrying its Throwable. Each state's toString gives a fixed label, and Failure adds the error
 * message.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface LoadResult {
    Status.Success SUCCESS = new Status.Success();
    Status.InProgress IN_PROGRESS = new Status.InProgress();

    abstract class Status {

        public static final class Failure extends Status {
            public final Throwable throwable;

            public Failure(@NonNull Throwable th) {
                this.throwable = th;
            }

            @Override
            @NonNull
            public final String toString() {
                StringBuilder sb = new StringBuilder();
                sb.append("FAILURE (");
                // When getMessage returns null, StringBuilder appends the text "null", giving
                // "FAILURE (null)".
                sb.append(this.throwable.getMessage());
                sb.append(")");
                return sb.toString();
            }
        }

        public static final class InProgress extends Status {
            @Override
            @NonNull
            public final String toString() {
                return "IN_PROGRESS";
            }
        }

        public static final class Success extends Status {
            @Override
            @NonNull
            public final String toString() {
                return "SUCCESS";
            }
        }
    }
}
