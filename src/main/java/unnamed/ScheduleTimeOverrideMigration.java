package unnamed;

import androidx.annotation.NonNull;

public final class ScheduleTimeOverrideMigration extends o31 {
    @Override
    public final void Code(@NonNull jt0 db) {
        // Existing rows get 9223372036854775807 (Long.MAX_VALUE) and generation 0. Running this
        // twice fails because the columns already exist.
        db.e("ALTER TABLE `WorkSpec` ADD COLUMN `next_schedule_time_override` INTEGER NOT NULL DEFAULT 9223372036854775807");
        db.e("ALTER TABLE `WorkSpec` ADD COLUMN `next_schedule_time_override_generation` INTEGER NOT NULL DEFAULT 0");
    }

    public ScheduleTimeOverrideMigration(int i, int i2) {
        super(i, i2);
    }
}
