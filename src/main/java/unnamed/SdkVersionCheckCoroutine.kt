package unnamed

private suspend fun SessionService.runSdkVersionCheck() {
	// Skips overlapping checks. The flag is cleared on both return paths below.
	if (sdkVersionCheckInProgress)
		return

	sdkVersionCheckInProgress = true

	val isSupported = when (val result = fetchSdkVersionSupported()) {
		is Result2.Failure -> null
		is Result2.Success -> result.value
	} ?: run {
		sdkVersionCheckInProgress = false
		return
	}

	// Read before the write below so a change from disabled to supported can be detected.
	val wasDisabled = sdkVersionChecker.value.isSdkVersionDisabled()
	val checker = sdkVersionChecker.value
	// -1 marks a supported SDK version
	val editor = checker.preferences.edit()
	editor.putLong("sdk_version_disabled", if (!isSupported) checker.clock.now() else -1L)
	editor.apply()

	// The SDK is prepared again only when it was disabled and is now supported.
	if (wasDisabled && isSupported) {
		lifecycleListener.unregister()
		prepareSdk(enableRefreshTimer = false)
		stopDebugRefreshTimer()
	}

	if (!isSupported) {
		updateSessionState(
			LoginState.Error(
				result = UiResult.UnsupportedSdkVersion,
				message = context.getString(R.string.no_longer_support_this_version)
			)
		)
	}

	sdkVersionCheckInProgress = false
}
