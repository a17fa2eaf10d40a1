/*
 * Holds a PreferenceService for code that receives it through this holder.
 */
package unnamed

class PreferencesHolder(
  val preferencesApi: PreferenceService
)
