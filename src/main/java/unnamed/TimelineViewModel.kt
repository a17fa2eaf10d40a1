/*
 * Sets up a main-dispatcher scope, a state flow whose unread-change flag starts false, and a lazy
 * value, then launches TimelineStartBlock.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class TimelineViewModel(val carealot: CarealotClient,
                        val clientCommonConfig: ClientCommonConfig,
                        userProfileManager: UserProfileManager,
                        mainDispatcher: CoroutineDispatcher,
                        val context: Context
) {
    val mainScope = CoroutineScope(mainDispatcher)

    val changedState = MutableStateFlow(TimelineChangedState(false))

    init {
        changedState.asStateFlow()
    }

    val lazyState = lazy(IndexedLambda(2, this))

    init {
        // Initializers and init blocks run in declaration order, so mainScope, changedState and
        // lazyState are already assigned when this block launches.
        mainScope.launch(block = TimelineStartBlock(this, null))
    }

    data class TimelineChangedState(val hasUnreadChange: Boolean = false)
}
