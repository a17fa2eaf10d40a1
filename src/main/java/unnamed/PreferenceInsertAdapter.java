/*
 * Room insertion adapter that writes a Preference as key and long_value, replacing any row that
 * conflicts on a unique constraint.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.Preference;

public final class PreferenceInsertAdapter extends EntityInsertionAdapter {
   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      Preference preference = (Preference)entity;
      String key = preference.getKey();
      // Placeholders are 1-based: 1 is key and 2 is long_value, matching the column order in
      // createQuery; nulls bind as SQL NULL.
      if (key == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, key);
      }

      Long longValue = preference.getValue();
      // A null value is bound as NULL rather than unboxed, which would throw.
      if (longValue == null) {
         statement.bindNull(2);
      } else {
         statement.bindLong(2, longValue);
      }
   }

   @Override
   public final String createQuery() {
      return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
   }

   public PreferenceInsertAdapter(RoomDatabase database) {
      super(database);
   }
}
