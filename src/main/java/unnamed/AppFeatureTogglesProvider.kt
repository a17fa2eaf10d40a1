package unnamed

/**
 * The chat SDK's view of the app's toggles. Each call reads FeatureToggles.provider, which
 * Application.onCreate sets after the SDK is given this provider.
 */
class AppFeatureTogglesProvider : FeatureTogglesProvider {
    override fun isPrimaryToggleOn(): Boolean = FeatureToggles.provider.isPrimaryToggleOn()

    override fun isSecondaryToggleOn(): Boolean = FeatureToggles.provider.isSecondaryToggleOn()

    override fun integerSetting(): Int = FeatureToggles.provider.integerSetting()

    override fun isTertiaryToggleOn(): Boolean = FeatureToggles.provider.isTertiaryToggleOn()

    override fun longSetting(): Long = FeatureToggles.provider.longSetting()
}
