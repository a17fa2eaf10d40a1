/*
 * Replaces NULLs in two workspec columns with non-null values during a Room upgrade.
 */
package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class WorkSpecMigration12To13(startVersion: Int, endVersion: Int):Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase): Unit = with(db) {
        execSQL("UPDATE workspec SET required_network_type = 0 WHERE required_network_type IS NULL ")
        execSQL("UPDATE workspec SET content_uri_triggers = x'' WHERE content_uri_triggers is NULL")
    }

    companion object {
        /**
         * A shared instance fixed at 12 to 13, even though the constructor accepts any pair of
         * versions.
         */
        val MIGRATION_12_13 = WorkSpecMigration12To13(12, 13)
    }
}
