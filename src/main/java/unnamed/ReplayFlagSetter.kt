/*
 * Writes the stored hasReplay flag into a given map under the view_has_replay key.
 */
package unnamed

internal class ReplayFlagSetter(private val hasReplay: Boolean) : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(currentRumContext: MutableMap<String, Any?>) {
        currentRumContext["view_has_replay"] = hasReplay
    }
}
