/*
 * Provides a FeatureProvider that does nothing. Setters and registrations are ignored, lookups
 * return null or empty collections, and the executors it hands out accept tasks without running
 * them. The nested executors report that they are already shut down and terminated. Scheduling
 * returns a NoOpScheduledFuture whose get throws, so a caller waiting on a result fails instead of
 * blocking. Only the start time is captured, once, when the object is initialized.
 */
package unnamed

import java.util.concurrent.Callable
import java.util.concurrent.Delayed
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import com.datadog.android.api.context.NetworkInfo

object NoOpFeatureProvider : FeatureProvider {
    /**
     * Wall-clock milliseconds are converted to nanoseconds for the first two fields, and the other
     * two are 0; for example, 1500 ms gives 1_500_000_000 for both.
     */
    val startTime: TimeInfo = System.currentTimeMillis().let { now ->
        TimeInfo(TimeUnit.MILLISECONDS.toNanos(now), TimeUnit.MILLISECONDS.toNanos(now), 0L, 0L)
    }

    /**
     * Always reads 0; any value written is discarded.
     */
    override var delay: Long
        get() = 0L
        set(value) { /* NO-OP */
        }
    override val version: Long? = null
    override val callback: DatadogContext? = null
    override val callbackProvider: JsonObjectLike? = null
    override val isEnabled: Boolean = false
    override val features: List<FeatureScope> = listOf()
    /**
     * Builds a new NetworkInfo with NETWORK_OTHER connectivity on each read.
     */
    override val networkInfo: NetworkInfo
        get() = NetworkInfo(NetworkInfo.Connectivity.NETWORK_OTHER)
    /**
     * Returns the value captured at initialization, so it never advances between reads.
     */
    override val timestamp: TimeInfo
        get() = startTime
    override val name: String = "no-op"
    override val label: String = ""

    override fun addFeature(feature: Feature) {
        /* NO-OP */
    }

    /**
     * Passes this provider to CoreSession, so the session is bound to the no-op core.
     */
    override fun createSession(): Session {
        return CoreSession(this)
    }

    override fun createStats(): HostRuleSet {
        return HostRuleSet(mapOf())
    }

    /**
     * Never runs tasks: execute drops the command, and each submit returns null instead of a
     * Future, so callers must handle null.
     */
    class NoOpExecutorService : ExecutorService {
        override fun shutdown() { /*no-op*/
        }

        override fun shutdownNow(): MutableList<Runnable> {
            return mutableListOf()
        }

        override fun isShutdown(): Boolean {
            // Reports true before shutdown is ever called, and awaitTermination returns true at
            // once.
            return true
        }

        override fun isTerminated(): Boolean {
            return true
        }

        override fun awaitTermination(
            timeout: Long,
            unit: TimeUnit
        ): Boolean {
            return true
        }

        override fun <T : Any?> submit(task: Callable<T>): Future<T>? {
            return null
        }

        override fun <T : Any?> submit(
            task: Runnable,
            result: T
        ): Future<T>? {
            return null
        }

        override fun submit(task: Runnable): Future<*>? {
            return null
        }

        /**
         * Returns an empty list, not one future per task.
         */
        override fun <T : Any?> invokeAll(tasks: MutableCollection<out Callable<T>>): MutableList<Future<T>> {
            return mutableListOf()
        }

        override fun <T : Any?> invokeAll(
            tasks: MutableCollection<out Callable<T>>,
            timeout: Long,
            unit: TimeUnit
        ): MutableList<Future<T>> {
            return mutableListOf()
        }

        /**
         * Returns null without running any task or waiting.
         */
        override fun <T : Any?> invokeAny(tasks: MutableCollection<out Callable<T>>): T? {
            return null
        }

        override fun <T : Any?> invokeAny(
            tasks: MutableCollection<out Callable<T>>,
            timeout: Long,
            unit: TimeUnit
        ): T? {
            return null
        }

        override fun execute(command: Runnable) { /*no-op*/
        }
    }

    /**
     * Behaves like NoOpExecutorService, and also never runs scheduled or periodic commands.
     */
    class NoOpScheduledExecutorService : ScheduledExecutorService {
        override fun shutdown() { /*no-op*/
        }

        override fun shutdownNow(): MutableList<Runnable> {
            return mutableListOf()
        }

        override fun isShutdown(): Boolean {
            return true
        }

        override fun isTerminated(): Boolean {
            return true
        }

        override fun awaitTermination(
            timeout: Long,
            unit: TimeUnit
        ): Boolean {
            return true
        }

        override fun <T : Any?> submit(task: Callable<T>): Future<T>? {
            return null
        }

        override fun <T : Any?> submit(
            task: Runnable,
            result: T
        ): Future<T>? {
            return null
        }

        override fun submit(task: Runnable): Future<*>? {
            return null
        }

        override fun <T : Any?> invokeAll(tasks: MutableCollection<out Callable<T>>): MutableList<Future<T>> {
            return mutableListOf()
        }

        override fun <T : Any?> invokeAll(
            tasks: MutableCollection<out Callable<T>>,
            timeout: Long,
            unit: TimeUnit
        ): MutableList<Future<T>> {
            return mutableListOf()
        }

        override fun <T : Any?> invokeAny(tasks: MutableCollection<out Callable<T>>): T? {
            return null
        }

        override fun <T : Any?> invokeAny(
            tasks: MutableCollection<out Callable<T>>,
            timeout: Long,
            unit: TimeUnit
        ): T? {
            return null
        }

        override fun execute(command: Runnable) { /*no-op*/
        }

        /**
         * Ignores the delay and returns a fresh NoOpScheduledFuture.
         */
        override fun schedule(
            command: Runnable,
            delay: Long,
            unit: TimeUnit
        ): ScheduledFuture<*> {
            return NoOpScheduledFuture<Any>()
        }

        override fun <V : Any?> schedule(
            callable: Callable<V>,
            delay: Long,
            unit: TimeUnit
        ): ScheduledFuture<V> {
            return NoOpScheduledFuture()
        }

        /**
         * The command never runs, not even once.
         */
        override fun scheduleAtFixedRate(
            command: Runnable,
            initialDelay: Long,
            period: Long,
            unit: TimeUnit
        ): ScheduledFuture<*> {
            return NoOpScheduledFuture<Any>()
        }

        override fun scheduleWithFixedDelay(
            command: Runnable,
            initialDelay: Long,
            delay: Long,
            unit: TimeUnit
        ): ScheduledFuture<*> {
            return NoOpScheduledFuture<Any>()
        }
    }

    /**
     * Never completes: getDelay is 0, cancel fails, isDone stays false, and get throws.
     */
    class NoOpScheduledFuture<O : Any?> : ScheduledFuture<O> {
        override fun getDelay(unit: TimeUnit): Long {
            return 0L
        }

        /**
         * Returns 0 for any other value, so all instances sort as equal.
         */
        override fun compareTo(other: Delayed?): Int {
            return 0
        }

        override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
            return false
        }

        override fun isCancelled(): Boolean {
            return false
        }

        /**
         * Never becomes true, so a caller waiting on isDone waits indefinitely.
         */
        override fun isDone(): Boolean {
            return false
        }

        /**
         * Throws an ExecutionException whose cause is an UnsupportedOperationException; the timed
         * overload does the same and ignores its timeout.
         */
        override fun get(): O {
            throw ExecutionException(
                "Unsupported",
                UnsupportedOperationException()
            )
        }

        override fun get(
            timeout: Long,
            unit: TimeUnit
        ): O {
            throw ExecutionException(
                "Unsupported",
                UnsupportedOperationException()
            )
        }
    }

    /**
     * Ignores executorContext and returns a new instance on each call.
     */
    override fun createExecutor(executorContext: String): ExecutorService {
        return NoOpExecutorService()
    }

    override fun createScheduledExecutor(executorContext: String): ScheduledExecutorService {
        return NoOpScheduledExecutorService()
    }

    override fun createDefaultExecutor(): ExecutorService {
        return NoOpExecutorService()
    }

    /**
     * Returns null for every name, even after addFeature, because addFeature stores nothing.
     */
    override fun getFeature(featureName: String): FeatureScope? {
        return null
    }

    override fun getFeatureData(featureName: String): Map<String, Any?> {
        return mapOf()
    }

    /**
     * Drops the bytes.
     */
    override fun handleData(data: ByteArray) {
    }

    /**
     * The receiver is not stored and is never called.
     */
    override fun registerFeatureListener(featureName: String, receiver: FeatureEventReceiver) {
    }

    /**
     * The callback is never invoked.
     */
    override fun registerUpdateCallback(
        featureName: String,
        updateCallback: (Map<String, Any>) -> Unit
    ) {
    }

    override fun removeFeature(featureName: String) {
    }
}
