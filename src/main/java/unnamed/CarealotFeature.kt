package unnamed

/**
 * The chat SDK's toggles, resolved through FeatureFlags like the app's own.
 */
object CarealotFeature {
    /**
     * The photo picker toggle of FeatureFlags.allFlags, which has no field of its own there
     * (FeatureToggle is a data class, so the key finds that same toggle).
     */
    @JvmField
    val CONFIG_FLAG: FeatureToggle = FeatureFlags.allFlags.first { it.key == "photo_picker" }
}
