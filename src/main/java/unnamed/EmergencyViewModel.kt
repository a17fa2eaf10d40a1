package unnamed

import androidx.lifecycle.ViewModel

/**
 * The emergency screen's view model as the app graph builds it: the chat SDK and the error mapper.
 * No screen reads a member of it yet.
 */
class EmergencyViewModel(
    private val carealot: CarealotApi,
    private val errorMapper: ErrorMapper2,
) : ViewModel()
