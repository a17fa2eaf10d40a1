/*
 * Read-only description of the device's hardware, brand, model and operating system, with its
 * Datadog device type and locale.
 */
package unnamed

import com.datadog.android.api.context.DeviceType

/**
 * Describes the device and its OS.
 */
interface DeviceInfoSource {
    val architecture: String
    val brand: String
    val model: String
    val deviceType: DeviceType
    val osName: String
    val osVersion: String
    val osBuild: String
    val manufacturer: String
    val locale: String
}
