package unnamed

/**
 * The app's current language as the chat SDK reads it; LanguageService is the app's implementation.
 */
interface CarealotLanguage {
    fun getCurrentLanguage(): String
}
