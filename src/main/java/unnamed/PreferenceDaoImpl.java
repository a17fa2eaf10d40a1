/*
 * Room DAO for WorkManager's Preference table: inserts go through a generated adapter inside a
 * transaction, and reads fetch long_value for a key through a pooled query.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;

public final class PreferenceDaoImpl implements PreferenceDao {
    public final RoomDatabase database;
    public final PreferenceInsertAdapter insertionAdapter;

    public PreferenceDaoImpl(WorkDatabase database) {
        this.database = database;
        this.insertionAdapter = new PreferenceInsertAdapter(database);
    }

    @Override
    public final void insertPreference(Preference preference) {
        RoomDatabase roomDatabase = this.database;
        // Room requires this check before blocking work; it fails if called from inside a
        // suspending transaction.
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            this.insertionAdapter.insert(preference);
            // If insert throws, this line is skipped and endTransaction rolls the transaction
            // back.
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public final Long getLongValue(String key) {
        // The query object comes from a shared pool, so it must be released in the finally block
        // below.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1);
        acquire.bindString(1, key);
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(roomDatabase, acquire, false);
        try {
            Long l = null;
            if (query.moveToFirst()) {
                // Returns null both when no row matches the key and when the stored long_value is
                // SQL NULL.
                if (!query.isNull(0)) {
                    l = Long.valueOf(query.getLong(0));
                }
            }
            return l;
        } finally {
            // The cursor is closed before the query returns to the pool.
            query.close();
            acquire.release();
        }
    }
}
