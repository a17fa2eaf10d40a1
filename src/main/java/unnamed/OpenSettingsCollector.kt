package unnamed

import android.content.Intent
import android.provider.Settings
import kotlinx.coroutines.flow.FlowCollector

class OpenSettingsCollector<T>(val navigator: AppNavigator) : FlowCollector<T> {
    /**
     * Values that are not a ViewEffect make the cast throw. Only NavigateToNotifications opens
     * this app's notification settings, and other effects are ignored.
     */
    override suspend fun emit(value: T) = when (value as NotificationsDisabledBannerViewModel.ViewEffect) {
        is NotificationsDisabledBannerViewModel.ViewEffect.NavigateToNotifications ->
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, navigator.context.packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .let(navigator.context::startActivity)
        else -> { }
    }
}
