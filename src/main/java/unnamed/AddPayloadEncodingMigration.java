/*
 * Schema migration that adds a payload_encoding TEXT column to the events table, where existing
 * rows hold NULL.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class AddPayloadEncodingMigration implements Migrations.Migration {

    @Override
    public final void migrate(SQLiteDatabase database) {
        database.execSQL("ALTER TABLE events ADD COLUMN payload_encoding TEXT");
    }
}
