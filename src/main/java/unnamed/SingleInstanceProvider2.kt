/*
 * Caches one instance per provider: get builds it under a lock on the first call and returns the
 * cached value after that, while create builds anew only when nothing is cached.
 */
package unnamed

internal class SingleInstanceProvider2<T>(
    creator: Definition
) : InstanceProvider<T>(creator) {

    private var instance: T? = null

    override fun create(context: ResolutionContext): T {
        return if (instance == null) {
            super.create(context)
        } else {
            instance ?: error("Single instance created couldn't return value")
        }
    }

    override fun get(context: ResolutionContext): T {
        synchronized(this) {
            // A null result is not cached, so get then fails with IllegalStateException.
            if (instance == null) {
                instance = create(context)
            }
        }
        return instance ?: error("Single instance created couldn't return value")
    }
}
