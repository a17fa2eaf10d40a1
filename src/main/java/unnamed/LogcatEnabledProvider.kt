package unnamed

// LOGCAT_ENABLED is false in this build, so there is nothing to provide.
internal val logcatEnabledProvider: () -> Nothing? = { null }
