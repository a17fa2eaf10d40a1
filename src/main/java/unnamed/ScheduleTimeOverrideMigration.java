/*
 * Room migration that adds two NOT NULL integer columns to WorkSpec. next_schedule_time_override
 * defaults to Long.MAX_VALUE and next_schedule_time_override_generation defaults to 0, so existing
 * rows get values.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ScheduleTimeOverrideMigration extends Migration {
    @Override
    public final void migrate(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `WorkSpec` ADD COLUMN `next_schedule_time_override` INTEGER NOT NULL DEFAULT 9223372036854775807");
        db.execSQL("ALTER TABLE `WorkSpec` ADD COLUMN `next_schedule_time_override_generation` INTEGER NOT NULL DEFAULT 0");
    }

    public ScheduleTimeOverrideMigration(int i, int i2) {
        super(i, i2);
    }
}
