package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The chat's loading-indicator use case, as ContextDefinition registers it: built from the
 * application context, the chat's message store and the main dispatcher. No caller uses a member
 * of it yet.
 */
class ViewLoadingIndicatorUseCase(
    context: Context,
    reactiveStore: ReactiveStore,
    mainDispatcher: CoroutineDispatcher,
)
