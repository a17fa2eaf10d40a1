package unnamed

import androidx.lifecycle.ViewModel

/**
 * The notification settings' view model as the app graph builds it, with the app's analytics. No
 * screen reads a member of it yet.
 */
class NotificationSettingsViewModel(
    private val analytics: EventDispatcher,
) : ViewModel()
