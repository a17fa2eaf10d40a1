package unnamed

/**
 * Where the language selector was opened from; passed to LanguageBottomSheet under "origin".
 */
enum class LanguageOrigin {
    SETTINGS,
    ONBOARDING,
}
