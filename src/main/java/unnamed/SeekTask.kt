/*
 * When invoked, seeks the current measurable of source to position; a null measurable throws.
 */
package unnamed

import androidx.compose.ui.layout.Measurable

class SeekTask(val source: PositionSource, val position: Long) : Function0<Unit> {

    override operator fun invoke() {
        val measurable: Measurable = source.current().measurable()!!
        measurable.seekTo(position)
    }
}
