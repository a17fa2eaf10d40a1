/*
 * Returns languageService's current language on every read, without caching it.
 */
package unnamed

public class LanguageProvider(public val languageService: CarealotLanguage) : Tagged {
  public override val language: String
    get() {
      return languageService.getCurrentLanguage()
    }
}
