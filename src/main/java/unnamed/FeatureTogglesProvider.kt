package unnamed

/**
 * The app's toggle and setting values, read through FeatureToggles.provider.
 */
interface FeatureTogglesProvider {
    fun isPrimaryToggleOn(): Boolean

    fun isSecondaryToggleOn(): Boolean

    fun integerSetting(): Int

    fun isTertiaryToggleOn(): Boolean

    fun longSetting(): Long
}
