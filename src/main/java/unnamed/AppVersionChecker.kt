/*
 * Fetches the minimum Android build number from the login API and compares it with the installed
 * app's version code; if the installed code is lower and the ignore-force-update flag is not true,
 * the view model navigates to the update dialog. A failed request is only logged.
 */
package unnamed

import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat
import kotlinx.coroutines.CoroutineScope
import se.elnefen.service.entity.AppVersionEntity

class AppVersionChecker(val viewModel: MainViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.appVersionRepo.loginApi.getAndroidMinVersion().also { result ->
            when (result) {
                is Result2.Success<*> -> {
                    (result.value as AppVersionEntity).buildNumber.also { expectedCode ->
                        viewModel.applicationInfoProvider.context.run {
                            // If the package is not found, the code becomes -1, which is below any
                            // non-negative build number, so the dialog is shown.
                            try { PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(packageName, 0)) }
                            catch (e: PackageManager.NameNotFoundException) { -1L }
                        }.also { currentCode ->
                            if (currentCode < expectedCode && FeatureFlags.get(FeatureFlags.ignoreForceUpdate) != true) {
                                viewModel.navigate(MainViewModel.NavigationCommand.NavigateToUpdateDialog)
                            }
                        }
                    }
                }

                is Result2.Failure -> {
                    Logger.error("Failed to load valid app version: ${result.error}")
                }
            }
        }
    }
}
