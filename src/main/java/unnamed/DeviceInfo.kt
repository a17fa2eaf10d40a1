/*
 * Exposes the device's build brand, model, build ID and OS release through DeviceInfoSource,
 * together with a name, brand, manufacturer, settings and locale that are computed only on first
 * access. The raw Build values are read once, when the object is constructed, and missing ones
 * become empty strings. Each derived value is held in its own lazy.
 */
package unnamed

import android.content.Context
import android.os.Build

class DeviceInfo(appContext: Context) : DeviceInfoSource {

    private val rawDeviceBrand: String = Build.BRAND ?: ""
    private val rawDeviceModel: String = Build.MODEL ?: ""
    private val rawDeviceId: String = Build.ID ?: ""
    private val rawOsVersion: String = Build.VERSION.RELEASE ?: ""
    override val deviceId: String = rawDeviceId
    override val platformName: String = "Android"
    override val osVersion: String = rawOsVersion
    override val deviceModel: String = rawDeviceModel
    /**
     * In PUBLICATION mode, concurrent first reads may each run the initializer, but every later
     * read returns the single stored result.
     */
    private val settingsLazy = lazy(LazyThreadSafetyMode.PUBLICATION, DeviceSettingsInitializer(rawDeviceModel, 0, appContext))
    private val deviceDescriptor = lazy(LazyThreadSafetyMode.PUBLICATION, DeviceNameInitializer(0, this))
    private val brandLazy = lazy(LazyThreadSafetyMode.PUBLICATION, BrandInitializer(rawDeviceBrand, 1))
    private val manufacturerLazy = lazy(LazyThreadSafetyMode.PUBLICATION, ManufacturerInitializer(0, this))
    private val localeLazy = lazy(LazyThreadSafetyMode.PUBLICATION, StaticInitializers.LOCALE)

    override val deviceName: String
        get() = deviceDescriptor.value

    override val brand: String
        get() = brandLazy.value

    override val manufacturer: String
        get() = manufacturerLazy.value

    override val settings: DeviceSettings
        get() = settingsLazy.value

    override val locale: String
        get() = localeLazy.value
}
