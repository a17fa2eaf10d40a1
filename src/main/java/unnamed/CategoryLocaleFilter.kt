/*
 * Keeps only categories whose metadata lists the app's current language, and returns the list
 * unchanged when the filtering feature flag is off.
 */
package unnamed

import kotlinx.serialization.json.Json
import se.elnefen.premium.service.CategoryMetadata
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat

class CategoryLocaleFilter(private val json: Json) : Transformer2 {
    override fun transform(categories: List<CarealotCategory>): List<CarealotCategory> {
        if (!FeatureFlags.get(FeatureToggles.enableFilterOfCategories)) return categories
        return categories.filter {
            // A category without metadata is decoded as a default CategoryMetadata rather than
            // being skipped.
            val categoryMetadata =
                it.metadata?.let { metadata ->
                    json.decodeFromJsonElement(CategoryMetadata.serializer(), metadata)
                }
                    ?: CategoryMetadata()
            // Translations are a comma-separated list, and trimming lets an entry written as "sv,
            // en" still match "en".
            val categoryLanguages =
                categoryMetadata.conversationCategoryMetadata.translations.split(",").map { language ->
                    language.trim()
                }
            // Locales chosen for the app take precedence, and the system default list is used only
            // when none are set.
            val currentLanguage =
                AppCompatDelegate.getApplicationLocales().let { appLocales ->
                    if (!appLocales.isEmpty) {
                        appLocales[0]!!
                    } else {
                        LocaleListCompat.getDefault()[0]!!
                    }
                }.language!!
            categoryLanguages.contains(currentLanguage)
        }
    }
}
