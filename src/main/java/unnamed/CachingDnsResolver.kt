/*
 * Wraps an OkHttp Dns so that lookups of a hostname within the TTL reuse stored addresses instead
 * of calling the delegate. Each cache hit rotates the stored list by one and returns a copy, which
 * spreads callers across the addresses. Expired or empty entries fall through to the delegate, and
 * its result replaces the entry. Entries are only replaced, never removed.
 */
package unnamed

import java.net.InetAddress
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.nanoseconds
import okhttp3.Dns

internal class CachingDnsResolver(
    private val delegate: Dns = Dns.SYSTEM,
    private val ttl: Duration = DEFAULT_TTL
) : Dns {

    data class ResolvedHost(
        val hostname: String,
        val addresses: MutableList<InetAddress>
    ) {
        /**
         * This is set when the entry is built, so a refreshed entry restarts its TTL. As a body
         * property it is not part of the data class's equality.
         */
        val createdAtNanos: Long = System.nanoTime()
    }

    private val cache = LinkedHashMap<String, ResolvedHost>()

    override fun lookup(hostname: String): List<InetAddress> {
        val cached = cache[hostname]
        if (cached != null) {
            val age = (System.nanoTime() - cached.createdAtNanos).nanoseconds
            // With stored [A, B, C], the first hit returns [B, C, A] and the next returns [C, A,
            // B].
            if (age < ttl && cached.addresses.isNotEmpty()) {
                // Round-robin: move the first address to the end
                val rotated = cached.addresses.removeAt(0)
                cached.addresses.add(rotated)
                // Returns a copy, so later hits do not rotate a list a caller already
                // holds.
                return cached.addresses.toList()
            }
        }

        // The delegate's list is returned unrotated, so rotation starts at the next hit. If the
        // delegate throws, the old entry stays in place.
        val resolved = delegate.lookup(hostname)
        cache[hostname] = ResolvedHost(hostname, resolved.toMutableList())
        return resolved
    }

    private companion object {
        private val DEFAULT_TTL: Duration = 30.minutes
    }
}
