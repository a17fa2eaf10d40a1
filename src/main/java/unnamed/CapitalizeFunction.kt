/*
 * Returns the text unchanged when mode is 0; otherwise returns it with its first character
 * title-cased and the rest left as is. Empty text comes back unchanged.
 */
package unnamed

class CapitalizeFunction(private val text: String, private val mode: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (mode) {
            0 -> return text
            else -> {
                val text = this.text
                if (text.length <= 0) {
                    return text
                }
                val sb = StringBuilder()
                val charAt = text[0]

                var upperCase: String
                if (Character.isLowerCase(charAt)) {
                    val locale = java.util.Locale.US
                    upperCase = charAt.toString().uppercase(locale)
                    // A lowercase character can uppercase to several characters. For example, "ß"
                    // gives "SS", which becomes "Ss". Code 329 keeps the full uppercase form.
                    if (upperCase.length > 1) {
                        if (charAt.code != 329) {
                            val charAt2 = upperCase[0]
                            val substring = upperCase.substring(1)
                            val localeRoot = java.util.Locale.ROOT
                            upperCase = charAt2.toString() + substring.lowercase(localeRoot)
                        }
                    } else {
                        val localeRoot = java.util.Locale.ROOT
                        // For a single-character result, title case replaces it only when US and
                        // root uppercasing agree.
                        if (upperCase == charAt.toString().uppercase(localeRoot)) {
                            upperCase = Character.toTitleCase(charAt).toString()
                        }
                    }
                } else {
                    // Characters that aren't lowercase are kept as they are.
                    upperCase = charAt.toString()
                }
                sb.append(upperCase)
                sb.append(text.substring(1))
                return sb.toString()
            }
        }
    }
}
