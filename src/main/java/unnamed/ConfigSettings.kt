/*
 * Defines two Long settings that default to zero and joins them with toggles and keys held
 * elsewhere into one set; + on a Set adds an element only if it is not already there.
 */
package unnamed

/**
 * Numeric settings read from remote config, and the keys remote config resolves.
 */
object ConfigSettings {
    val INTEGER_SETTING: FeatureValue<Long> = NumberSetting("integer_setting", 0L)

    val LONG_SETTING: FeatureValue<Long> = NumberSetting("long_setting", 0L)

    val REMOTE_KEYS: Set<FeatureValue<*>> = FeatureToggles.allToggles + INTEGER_SETTING + LONG_SETTING +
        FeatureKeys.EXEMPT_CATEGORIES + FeatureKeys.tabsHidden + FeatureKeys.searchHeaderOrder

    /**
     * The key and the default are fixed when the setting is constructed.
     */
    private class NumberSetting(private val key: String, private val defaultValue: Long) : FeatureValue<Long>() {
        override fun getKey(): String = key

        override fun getDefaultValue(): Long = defaultValue
    }
}
