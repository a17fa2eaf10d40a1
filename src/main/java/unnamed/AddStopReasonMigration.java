/*
 * Room migration that adds a non-null integer stop_reason column to the WorkSpec table and fills
 * every existing row with the default -256.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AddStopReasonMigration extends Migration {
    @Override
    public final void migrate(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `WorkSpec` ADD COLUMN `stop_reason` INTEGER NOT NULL DEFAULT -256");
    }

    public AddStopReasonMigration(int i, int i2) {
        super(i, i2);
    }
}
