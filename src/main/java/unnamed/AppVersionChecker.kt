package unnamed

import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat
import kotlinx.coroutines.CoroutineScope

class AppVersionChecker(val viewModel: MainViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.loginContext.appVersionRepository.fetchAppVersion().also { result ->
            when (result) {
                is Result2.Success -> {
                    result.value.versionCode.also { expectedCode ->
                        viewModel.contextHolder.context.run {
                            // Missing package info yields -1, which is below any nonnegative
                            // required code.
                            try { PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(packageName, 0)) }
                            catch (e: PackageManager.NameNotFoundException) { -1L }
                        }.also { currentCode ->
                            if (currentCode < expectedCode && !FeatureFlagReader.read(FeatureFlags.IGNORE_FORCE_UPDATE)) {
                                // An update is forced only when the installed code is older and
                                // the ignore flag is off.
                                viewModel.sendAction(MainViewModel.Action.ForceUpdate)
                            }
                        }
                    }
                }

                is Result2.Failure -> {
                    // A fetch failure is only logged, and no update is forced.
                    Logger.error("Failed to load valid app version: ${result.error}")
                }
            }
        }
    }
}
