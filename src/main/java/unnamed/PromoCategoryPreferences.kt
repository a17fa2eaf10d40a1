package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/** The viewed-category flag's key in the promo category preferences. */
typealias CategoryKey = Preferences.Key<Boolean>

/** A snapshot of the promo category preferences. */
typealias CategoryPreferences = Preferences

/** The preferences being edited when a category is marked as viewed. */
typealias PromoPreferencesScope = MutablePreferences
