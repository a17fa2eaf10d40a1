package unnamed

import kotlinx.serialization.json.JsonObject

/**
 * Set in CarealotConfig by the host app: tells from a conversation's customer metadata whether
 * the custom theme applies to it, and gives that theme's colours (null keeps the default theme).
 */
interface CustomThemeProvider {
    fun accepts(customerMetadata: JsonObject?): Boolean

    fun provideTheme(): PatientThemeColors?
}
