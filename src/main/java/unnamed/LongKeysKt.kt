/*
 * Creates a DataStore preference key for Long values under the given name.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.preferences.core.Preferences

public fun longKey(name: String): Preferences.Key<Long> = Preferences.Key<Long>(name)
