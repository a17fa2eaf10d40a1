package unnamed

/**
 * Details of the running Android application.
 *
 * @param packageName The package name of the app.
 * @param versionName The version name of the app.
 * @param appBuildVersion The build version of the app.
 * @param deviceManufacturer The manufacturer name of this device.
 * @param currentProcessDetails The details of the current process.
 * @param appProcessDetails The details of the app's processes.
 */
data class AndroidApplicationInfo(
    val packageName: String,
    val versionName: String,
    val appBuildVersion: String,
    val deviceManufacturer: String,
    val currentProcessDetails: ProcessDetails,
    val appProcessDetails: List<ProcessDetails>,
)
