package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * The lazy value TimelineViewModel creates as kind 2: its preferences file, where
 * SetTimelineAsReadContinuation keeps the time the timeline was last read.
 */
class IndexedLambda(
    private val kind: Int,
    private val viewModel: TimelineViewModel,
) : () -> SharedPreferences {
    override fun invoke(): SharedPreferences =
        viewModel.context.getSharedPreferences("timeline_preferences", Context.MODE_PRIVATE)
}
