/*
 * Immutable set of soft-keyboard settings. Capitalization, keyboard type and IME action are stored
 * as Ints and compared and printed through their option helpers. Default is the shared baseline:
 * single line off, autocorrect on and no hint locales.
 */
package unnamed

import androidx.compose.ui.text.intl.LocaleList

class ImeOptions(
    val singleLine: Boolean,
    val capitalization: Int,
    val autoCorrect: Boolean,
    val keyboardType: Int,
    val imeAction: Int,
    val hintLocales: LocaleList,
) {
    companion object {
        @JvmField
        val Default = ImeOptions(
            singleLine = false,
            capitalization = 0,
            autoCorrect = true,
            keyboardType = 1,
            imeAction = 1,
            hintLocales = LocaleList.Empty
        )
    }

    /**
     * Every field takes part, so two options differ if any setting or the locale list differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImeOptions) return false

        if (singleLine != other.singleLine) return false
        if (!CapitalizationOption.equalsImpl(capitalization, other.capitalization)) {
            return false
        }
        if (autoCorrect != other.autoCorrect) return false
        if (!KeyboardTypeOption.equalsImpl(keyboardType, other.keyboardType)) return false
        if (!ImeActionOption.equalsImpl(imeAction, other.imeAction)) return false
        if (hintLocales != other.hintLocales) return false

        return true
    }

    /**
     * Adds a constant null.hashCode() term (0) in the slot that toString shows as
     * platformImeOptions=null, and hashes the inner localeList rather than the LocaleList wrapper.
     */
    override fun hashCode(): Int {
        var result = singleLine.hashCode()
        result = 31 * result + capitalization
        result = 31 * result + autoCorrect.hashCode()
        result = 31 * result + keyboardType
        result = 31 * result + imeAction
        result = 31 * result + null.hashCode()
        result = 31 * result + hintLocales.localeList.hashCode()
        return result
    }

    override fun toString(): String {
        return "ImeOptions(singleLine=$singleLine, " +
            "capitalization=${CapitalizationOption.toStringImpl(capitalization)}, " +
            "autoCorrect=$autoCorrect, " +
            "keyboardType=${KeyboardTypeOption.toStringImpl(keyboardType)}, " +
            "imeAction=${ImeActionOption.toStringImpl(imeAction)}, " +
            "platformImeOptions=null, " +
            "hintLocales=$hintLocales)"
    }
}
