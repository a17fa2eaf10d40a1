package unnamed

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * The timeline screen's view model as the app graph builds it: the model mappers, the client
 * config, the chat SDK, the user's profile, the app context and the saved state. The unread
 * timeline holder stands under the name TimelineViewModel. No screen reads a member of it yet.
 */
class TimelineScreenViewModel(
    private val modelMappers: ModelMappers,
    private val clientCommonConfig: ClientCommonConfig,
    private val carealot: CarealotClient,
    private val profileSource: UserProfileManager,
    private val context: Context,
    savedStateHandle: SavedStateHandle,
) : ViewModel()
