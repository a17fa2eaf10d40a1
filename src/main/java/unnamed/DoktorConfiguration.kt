package unnamed

/**
 * The app's build configuration for the outside SDKs.
 */
class DoktorConfiguration {
    companion object {
        val APPS_FLYER_KEY: Lazy<String> = lazyOf("YOUR_APPSFLYER_DEV_KEY")
    }
}
