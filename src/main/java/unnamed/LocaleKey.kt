/*
 * Wraps a Locale so equality, hashing and printing all use its language tag.
 */
package unnamed

import java.util.Locale

class LocaleKey(val locale: Locale) {
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is LocaleKey) return false
        // Same instance is equal at once; otherwise tags are compared, matching hashCode.
        return if (super.equals(other)) true else locale.toLanguageTag() == other.locale.toLanguageTag()
    }

    override fun hashCode(): Int = locale.toLanguageTag().hashCode()
    override fun toString(): String = locale.toLanguageTag()
}
