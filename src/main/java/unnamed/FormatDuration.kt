package unnamed

import androidx.appcompat.app.AppCompatDelegate
import java.util.Locale

/**
 * Formats a count of seconds as hh:mm:ss in the first application locale (or the default locale
 * when none is set). Hours do not wrap at 24.
 */
fun Long.formatDuration(): String {
    val locales = AppCompatDelegate.getApplicationLocales()
    val locale = if (!locales.isEmpty) locales[0]!! else Locale.getDefault()
    return String.format(locale, "%02d:%02d:%02d", this / 3600, (this / 60) % 60, this % 60)
}
