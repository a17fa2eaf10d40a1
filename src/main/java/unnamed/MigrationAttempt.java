/*
 * Value type for one migration attempt, with AutoValue generating the implementation class and its
 * builder.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class MigrationAttempt {
  public static final int EMPTY = 0;

  public abstract String getProvider();
  @NonNull public abstract MigrationStore.MigrationAction getAction();
  public abstract String getId();
  public abstract String getToken();
  public abstract long getStartTime();
  public abstract long getRetryCount();
  public abstract String getLabel();

  static {
    // Builds a default entry; the result is not kept.
    AutoValue_MigrationAttempt.Builder builder = new AutoValue_MigrationAttempt.Builder();
    // Start time and retry count default to zero and the action to ATTEMPT_MIGRATION before build
    // runs.
    builder.startTime = 0L;
    builder.setAction(MigrationStore.MigrationAction.ATTEMPT_MIGRATION);
    builder.retryCount = 0L;
    builder.build();
  }

  @AutoValue.Builder public abstract static class Builder {
  }
}
