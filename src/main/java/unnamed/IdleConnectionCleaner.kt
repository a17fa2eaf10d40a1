/*
 * Runs as a repeating task over a connection pool. It counts in-use and idle connections and finds
 * the connection that has been idle longest, locking each connection while it is inspected. If
 * that connection exceeds the keep-alive time, or there are too many idle connections, it is
 * evicted. Otherwise the task returns how many nanoseconds to wait before the next run, or -1 when
 * the pool has nothing left to watch.
 */
package unnamed

class IdleConnectionCleaner(
    private val pool: ConnectionPool2,
    name: String,
) : NamedTask(name, true) {

    override fun runOnce(): Long {
        val nowNs: Long = System.nanoTime()

        var idleConnectionCount = 0
        var inUseConnectionCount = 0
        var longestIdleConnection: ExchangeConfig? = null
        // Starting at Long.MIN_VALUE means the first idle connection always becomes the candidate.
        var longestIdleNs = Long.MIN_VALUE

        for (connection in pool.connections) {
            synchronized(connection) {
                if (pool.pruneAndGetAllocationCount(connection, nowNs) > 0) {
                    inUseConnectionCount++
                    return@synchronized
                }

                idleConnectionCount++

                val idleDurationNs = nowNs - connection.idleAtNanos

                if (idleDurationNs > longestIdleNs) {
                    longestIdleNs = idleDurationNs
                    longestIdleConnection = connection
                }
            }
        }

        when {
            longestIdleNs >= pool.keepAliveDurationNs ||
                    idleConnectionCount > pool.maxIdleConnections -> {
                val evicted = checkNotNull(longestIdleConnection)
                synchronized(evicted) {
                    if (evicted.allocations.isNotEmpty()) {
                        return 0L
                    }
                    // If idleAtNanos changed since the scan, the connection was used in between,
                    // so it is kept and the task reruns at once.
                    if (evicted.idleAtNanos + longestIdleNs != nowNs) {
                        return 0L
                    }
                    evicted.noNewExchanges = true
                    pool.connections.remove(evicted)
                }
                // The socket is closed after the lock is released.
                evicted.socket!!.closeQuietly()

                if (pool.connections.isEmpty()) {
                    pool.cleanupQueue.cancelAll()
                }

                return 0L
            }

            idleConnectionCount > 0 -> {
                // Example: keep-alive 300s, longest idle 120s, so the next run comes in 180s.
                return pool.keepAliveDurationNs - longestIdleNs
            }

            inUseConnectionCount > 0 -> {
                return pool.keepAliveDurationNs
            }

            else -> {
                // No connections left, nothing to schedule
                return -1
            }
        }
    }
}
