/*
 * Checks whether this SDK version is supported, stores a disabled mark in the checker's
 * preferences, and either re-prepares the SDK or reports an unsupported-version error.
 */
package unnamed

internal suspend fun SessionService.runSdkVersionCheck() {
	// Returns early while an earlier run still has the in-progress flag set.
	if (sdkVersionCheckInProgress)
		return

	sdkVersionCheckInProgress = true

	val isSupported = when (val result = downtimeRepository.fetchSdkStatus()) {
		is Result2.Failure -> null
		is Result2.Success -> result.value
	} ?: run {
		// A failed fetch clears the flag and leaves the stored mark untouched.
		sdkVersionCheckInProgress = false
		return
	}

	// This is read before the write below, so it reflects the previously stored mark.
	val wasDisabled = sdkVersionChecker.isSdkVersionDisabled()
	val checker = sdkVersionChecker
	// -1 marks a supported SDK version; the mark is the version code that isSdkVersionDisabled compares
	val editor = checker.getPreferences().edit()
	editor.putLong("sdk_version_disabled", if (!isSupported) checker.applicationInfoProvider.getVersionCode() else -1L)
	editor.apply()

	if (wasDisabled && isSupported) {
		prepareSdk(false)
	}

	if (!isSupported) {
		updateSessionState(
			LoginState.Error(
				errorType = UiResult.UnsupportedSdkVersion,
				errorMsg = context.getString(R.string.no_longer_support_this_version)
			)
		)
	}

	sdkVersionCheckInProgress = false
}
