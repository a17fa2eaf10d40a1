package unnamed

/**
 * Key sets of the config providers: the app's local flags, and the flags stored by the messaging SDK.
 */
object ConfigKeySets {
    val LOCAL_KEYS: Set<FeatureValue<*>> = FeatureFlags.allFlags

    val STORED_KEYS: Set<FeatureValue<*>> = FeatureToggles.brazeTest
}
