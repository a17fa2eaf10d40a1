/*
 * Deletes old workspec rows inside one transaction each time the database opens.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.work.Clock
import androidx.work.impl.PRUNE_THRESHOLD_MILLIS
import androidx.sqlite.db.SupportSQLiteDatabase

class WorkSpecPruneCallback(val clock: Clock) : RoomDatabase.Callback() {
    override fun onOpen(db: SupportSQLiteDatabase) {
        super.onOpen(db)
        db.beginTransaction()
        try {
            // A row is deleted only if its state is 2, 3 or 5, last_enqueue_time plus
            // minimum_retention_duration is before now minus PRUNE_THRESHOLD_MILLIS, and it is not
            // a prerequisite of any spec outside those states.
            db.execSQL(
                "DELETE FROM workspec WHERE state IN (2, 3, 5) AND (last_enqueue_time + minimum_retention_duration) < " + (clock.currentTimeMillis() - PRUNE_THRESHOLD_MILLIS) + " AND (SELECT COUNT(*)=0 FROM dependency WHERE     prerequisite_id=id AND     work_spec_id NOT IN         (SELECT id FROM workspec WHERE state IN (2, 3, 5)))"
            )
            db.setTransactionSuccessful()
        } finally {
            // If execSQL throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // delete back.
            db.endTransaction()
        }
    }
}
