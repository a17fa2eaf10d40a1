/*
 * Describes a Boolean feature flag with a title and explanation, and exposes its key and default
 * through FeatureValue.
 */
package unnamed

data class FeatureToggle(
    private val key: String,
    val title: String,
    val explanation: String,
    private val defaultValue: Boolean,
) : FeatureValue<Boolean>() {
    override fun getKey(): String = key

    override fun getDefaultValue(): Boolean = defaultValue

    /**
     * Always returns defaultValue, typed as Any.
     */
    val value: Any
        get() = defaultValue
}
