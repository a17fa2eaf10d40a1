package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher as Dispatcher

/**
 * Properties and init blocks run in declaration order, so mainScope, changedState and lazyState
 * all exist before the coroutine at the end is launched.
 */
class TimelineViewModel(val carealot: CarealotClient,
                        val clientCommonConfig: ClientCommonConfig,
                        userProfileManager: UserProfileManager,
                        mainDispatcher: Dispatcher,
                        val context: Context
) {
    val mainScope = createScope(mainDispatcher)

    val changedState = createState(TimelineChangedState(false))

    init {
        readOnlyState(changedState)
    }

    val lazyState = createLazyState(IndexedLambda(2, this))

    init {
        // Must stay the last initializer, because the started block may read any of the properties
        // above.
        launchCoroutine(mainScope, block = TimelineStartBlock(this, null))
    }

    data class TimelineChangedState(val hasUnreadChange: Boolean = false)
}
