package unnamed

/**
 * Data class, so equality compares key, title, explanation and default value.
 */
data class FeatureValueImpl<T : Any>(
    private val key: String,
    /** A title for the feature. */
    private val title: String,
    /**
     * A more complete description of the feature.
     */
    private val explanation: String,
    private val defaultValue: T
) : FeatureValue<T>() {

    override fun getKey(): String = key

    override fun getDefaultValue(): T = defaultValue
}
