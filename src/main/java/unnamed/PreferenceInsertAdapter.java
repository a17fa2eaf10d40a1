package unnamed;

public final class PreferenceInsertAdapter extends EntityInsertAdapter {
   @Override
   public final void bind(SqlStatement statement, Object entity) {
      PreferenceEntity preference = (PreferenceEntity)entity;
      String key = preference.key;
      // Placeholders are 1-based: 1 is key, 2 is long_value. A null field binds SQL NULL.
      if (key == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, key);
      }

      Long longValue = preference.longValue;
      if (longValue == null) {
         statement.bindNull(2);
      } else {
         statement.bindLong(2, longValue);
      }
   }

   @Override
   public final String createQuery() {
      // OR REPLACE means an insert that clashes on a unique column replaces the old row instead of
      // failing.
      return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
   }

   public PreferenceInsertAdapter(RoomDatabaseBase database) {
      super(database);
   }
}
