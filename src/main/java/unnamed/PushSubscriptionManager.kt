/*
 * Registers this device's push token with the account API for a given account and remembers which
 * account it was last registered for. When the stored account differs, the device is deleted on
 * the server before registering again. Results are only logged, and the stored account id is
 * overwritten afterward either way.
 */
package unnamed

import androidx.core.content.edit
import se.elnefen.carealot.internal.data.service.entity.AccountEntity

class PushSubscriptionManager(
    val deviceIdStorage: DeviceIdProvider,
    val accountApi: AccountApi,
    private val dataStorage: SdkPreferences,
) {

    suspend fun subscribeToPushNotifications(
        account: AccountEntity,
        pushToken: String
    ) {
        val accountId = dataStorage.getPreferences().getString("userId", null)

        // A missing stored id (null) matches neither test, so a first run also goes through the
        // delete step; e.g. stored "a1" with account "a2" deletes and then registers.
        val response = if (accountId == "" || accountId == account.id) {
            accountApi.registerDeviceToken(
                deviceId = deviceIdStorage.getDeviceId(),
                token = pushToken,
                platform = "firebase"
            )
        } else {
            // The device may still be registered for another account, so remove it first
            when (accountApi.deleteDevice(deviceIdStorage.getDeviceId())) {
                is Result2.Success -> {}
                else -> CommonUtils.logErrorMessage("Unsubscribe push failed.")
            }
            accountApi.registerDeviceToken(
                deviceId = deviceIdStorage.getDeviceId(),
                token = pushToken,
                platform = "firebase"
            )
        }

        when (response) {
            is Result2.Success -> {
                CommonUtils.logInfo("Push (re)subscribe success")
            }

            is Result2.Failure -> {
                CommonUtils.logException(response.error)
            }
        }

        // Runs whether or not registration succeeded; edit applies the change asynchronously.
        dataStorage.getPreferences().edit {
            putString("userId", account.id)
        }
    }
}
