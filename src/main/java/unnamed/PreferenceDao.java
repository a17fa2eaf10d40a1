/*
 * Stores WorkManager preference rows and reads one key's value back as a Long.
 */
package unnamed;

import androidx.work.impl.model.Preference;

public interface PreferenceDao {
    void insertPreference(Preference preference);

    Long getLongValue(String key);
}
