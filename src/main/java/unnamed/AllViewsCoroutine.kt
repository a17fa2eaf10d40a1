/*
 * Yields the given view first, then, for a ViewGroup, each view from its descendants sequence.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

internal suspend fun SequenceScope<View>.allViews(view: View) {
    yield(view)
    if (view is ViewGroup) {
        yieldAll(
            sequence = view.descendants
        )
    }
}
