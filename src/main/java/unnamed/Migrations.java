package unnamed;

import android.database.sqlite.SQLiteDatabase;

public interface Migrations {
    /**
     * One schema step, run against the open database.
     */
    interface Migration {
        void migrate(SQLiteDatabase database);
    }
}
