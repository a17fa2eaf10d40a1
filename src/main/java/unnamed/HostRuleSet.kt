/*
 * Matches URLs against a map from host patterns to tracing header types. A pattern matches every
 * host when it is "*", and otherwise matches the exact host or its subdomains.
 */
package unnamed

import com.datadog.android.trace.TracingHeaderType
import java.util.Locale
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

class HostRuleSet(hosts: Map<String, Set<TracingHeaderType>>) : StringPredicate {
    /**
     * Keys are lowercased, so keys differing only in case collapse to one entry holding the later
     * entry's set.
     */
    var hostRules: Map<String, Set<TracingHeaderType>> = hosts.entries.associateBy({ it.key.lowercase(Locale.US) }, { it.value })

    override fun test(url: String): Boolean {
        // A URL that OkHttp can't parse counts as no match instead of throwing.
        val parsed = try {
            url.toHttpUrl()
        } catch (_: IllegalArgumentException) {
            null
        } ?: return false

        return matchesHost(parsed)
    }

    /**
     * Returns the union of the header types of every matching pattern. For example, key
     * "example.com" matches "api.example.com" but not "badexample.com".
     */
    fun getHostsFor(url: HttpUrl): Set<TracingHeaderType> {
        val host = url.host
        return hostRules.entries
            .filter { (key, _) -> key == "*" || key == host || host.endsWith("." + key) }
            .map { it.value }
            .flatten()
            .toSet()
    }

    fun getAllHosts(): Set<TracingHeaderType> = hostRules.map { it.value }.flatten().toSet()

    fun matchesHost(url: HttpUrl): Boolean {
        val host = url.host
        for (key in hostRules.keys) {
            if (key == "*" || host == key || host.endsWith(".$key")) return true
        }
        return false
    }
}
