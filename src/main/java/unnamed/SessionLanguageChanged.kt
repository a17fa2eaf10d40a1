/*
 * An event that carries the selected language and the origin of the change. It hands the parent
 * the name session.language.changed and a map with snake_case keys. Equality, hashing and the text
 * form use only those two strings.
 */
package unnamed

class SessionLanguageChanged(
    val selectedLanguage: String,
    val changeOrigin: String
) : NamedAttributes(
    "session.language.changed",
    mapOf(
        "selected_language" to selectedLanguage,
        "change_origin" to changeOrigin
    )
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionLanguageChanged) return false

        if (selectedLanguage != other.selectedLanguage) return false
        if (changeOrigin != other.changeOrigin) return false

        return true
    }

    override fun hashCode(): Int {
        var result = selectedLanguage.hashCode()
        result = 31 * result + changeOrigin.hashCode()
        return result
    }

    override fun toString(): String {
        return "SessionLanguageChanged(" +
                "selectedLanguage=$selectedLanguage, " +
                "changeOrigin=$changeOrigin" +
                ")"
    }
}
