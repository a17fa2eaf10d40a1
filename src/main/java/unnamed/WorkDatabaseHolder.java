/*
 * Keeps the WorkDatabase given at construction in a final field.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.work.impl.WorkDatabase;

public final class WorkDatabaseHolder {

  public final WorkDatabase database;

  public WorkDatabaseHolder(@NonNull WorkDatabase database) {
    this.database = database;
  }
}
