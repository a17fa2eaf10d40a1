package unnamed

/**
 * Numeric dotted version ("major.minor.patch"), compared part by part; missing parts count as 0.
 * Used by the force-update check in [VersionRepository].
 */
class SemanticVersion(private val parts: List<Int>) : Comparable<SemanticVersion> {

    override fun compareTo(other: SemanticVersion): Int {
        for (i in 0 until maxOf(parts.size, other.parts.size)) {
            val cmp = parts.getOrElse(i) { 0 }.compareTo(other.parts.getOrElse(i) { 0 })
            if (cmp != 0) return cmp
        }
        return 0
    }

    override fun toString(): String = parts.joinToString(".")

    companion object {
        /**
         * A pre-release suffix ("2.5.0-SNAPSHOT", the SDK's own version) is left out of the compare.
         * @throws IllegalArgumentException if [version] is not dot-separated numbers
         */
        fun parse(version: String): SemanticVersion {
            val parts = version.trim().substringBefore('-').split('.').map {
                it.toIntOrNull() ?: throw IllegalArgumentException("Invalid version: $version")
            }
            return SemanticVersion(parts)
        }
    }
}
