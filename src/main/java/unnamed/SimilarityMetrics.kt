package unnamed

import java.util.ArrayList
import java.util.Locale

/**
 * String similarity scores from 0.0 (nothing alike) to 1.0 (equal) that the category type-ahead
 * ranks keywords with. Case is ignored.
 */
internal object SimilarityMetrics {
    /** Jaro-Winkler settings: how much of a common prefix counts, and its weight. */
    class Config(val maxPrefixLength: Int, val prefixScale: Double)

    val config = Config(maxPrefixLength = 4, prefixScale = 0.1)

    fun interface Metric {
        fun score(a: String, b: String): Double
    }

    /** 1 minus the Levenshtein distance over the longer length. */
    val metric = Metric { a, b ->
        val s = a.lowercase(Locale.ROOT)
        val t = b.lowercase(Locale.ROOT)
        val longer = maxOf(s.length, t.length)
        if (longer == 0) {
            1.0
        } else {
            var previous = IntArray(t.length + 1) { it }
            var current = IntArray(t.length + 1)
            for (i in 1..s.length) {
                current[0] = i
                for (j in 1..t.length) {
                    val cost = if (s[i - 1] == t[j - 1]) 0 else 1
                    current[j] = minOf(current[j - 1] + 1, previous[j] + 1, previous[j - 1] + cost)
                }
                val swap = previous
                previous = current
                current = swap
            }
            1.0 - previous[t.length].toDouble() / longer
        }
    }

    /** Jaro-Winkler similarity: characters in common nearby, raised by a common prefix. */
    fun similarity(a: String, b: String): Double {
        val s = a.lowercase(Locale.ROOT)
        val t = b.lowercase(Locale.ROOT)
        if (s == t) return 1.0
        if (s.isEmpty() || t.isEmpty()) return 0.0
        val window = maxOf(0, maxOf(s.length, t.length) / 2 - 1)
        val sMatched = BooleanArray(s.length)
        val tMatched = BooleanArray(t.length)
        var matches = 0
        for (i in s.indices) {
            val from = maxOf(0, i - window)
            val to = minOf(t.length - 1, i + window)
            for (j in from..to) {
                if (!tMatched[j] && s[i] == t[j]) {
                    sMatched[i] = true
                    tMatched[j] = true
                    matches++
                    break
                }
            }
        }
        if (matches == 0) return 0.0
        var transpositions = 0
        var j = 0
        for (i in s.indices) {
            if (!sMatched[i]) continue
            while (!tMatched[j]) j++
            if (s[i] != t[j]) transpositions++
            j++
        }
        val m = matches.toDouble()
        val jaro = (m / s.length + m / t.length + (m - transpositions / 2) / m) / 3.0
        var prefix = 0
        while (prefix < minOf(config.maxPrefixLength, s.length, t.length) && s[prefix] == t[prefix]) prefix++
        return jaro + prefix * config.prefixScale * (1.0 - jaro)
    }
}

/** Pairs the words of a query with the words of a keyword. */
internal val suggestMapper: SimilarityMetrics.Metric
    get() = SimilarityMetrics.metric

/**
 * Splits on single spaces, so runs of spaces give empty words: "  Foo  Bar " becomes
 * ["foo", "", "bar"]. Locale.ROOT keeps the lowercasing independent of the device locale.
 */
fun String.splitToLowerWords(): ArrayList<String> =
    trim().split(" ").mapTo(ArrayList()) { word ->
        val lowerCase = word.lowercase(Locale.ROOT)
        lowerCase.trim()
    }
