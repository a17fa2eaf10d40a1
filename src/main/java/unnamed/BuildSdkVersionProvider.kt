/*
 * Returns a lazily built value, cast to Number, as the millisecond time reading.
 */
package unnamed

internal class BuildSdkVersionProvider : TimeSource2 {
    private val sdkVersion by lazy(
        LazyThreadSafetyMode.PUBLICATION,
        LazyValueInitializer(0, SdkVersionProvider.DEFAULT),
    )

    override fun getTimeMillis(): Long = (sdkVersion as Number).toLong()
}
