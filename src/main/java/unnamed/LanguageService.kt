package unnamed

import java.util.Locale

/**
 * The app's current language, as the chat SDK is given it.
 */
class LanguageService : CarealotLanguage {
    override fun getCurrentLanguage(): String = Locale.getDefault().language
}
