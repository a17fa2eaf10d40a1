package unnamed

data class FeatureToggle(
    override val key: String,
    val title: String,
    val explanation: String,
    private val defaultValue: Boolean,
) : FeatureValue() {
    /**
     * Always reports defaultValue; nothing in this class changes it.
     */
    override val value: Any
        get() = defaultValue
}
