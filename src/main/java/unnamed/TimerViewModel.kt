package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.serialization.json.Json

/**
 * The call timer's view model as the app graph builds it: the chat SDK, the timer that counts the
 * call's seconds and the app's Json. No screen reads a member of it yet.
 */
class TimerViewModel(
    private val carealot: CarealotApi,
    private val timer: ElapsedTimer,
    private val json: Json,
) : ViewModel()
