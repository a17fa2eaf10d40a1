package unnamed;

import androidx.annotation.NonNull;

public final class AddStopReasonMigration extends BaseMigration {
    @Override
    public final void migrate(@NonNull SupportDatabase db) {
        db.execSQL("ALTER TABLE `WorkSpec` ADD COLUMN `stop_reason` INTEGER NOT NULL DEFAULT -256");
    }

    public AddStopReasonMigration(int i, int i2) {
        super(i, i2);
    }
}
