/*
 * Overrides Kotlin's internal PlatformImplementations so that addSuppressed calls
 * Throwable.addSuppressed directly when the reflected Android SDK level is 19 or higher, or
 * unknown. Otherwise it defers to the base implementation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.internal.PlatformImplementations

internal open class SuppressedExceptionHelper() : PlatformImplementations() {
    constructor(@Suppress("UNUSED_PARAMETER") i: Int) : this()

    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        val sdkIntInt = SdkVersion.sdkInt
        when {
            // A null level, as when the Build class can't be loaded, also takes the direct path.
            sdkIntInt == null || sdkIntInt >= 19 -> cause.addSuppressed(exception)
            else -> super.addSuppressed(cause, exception)
        }
    }

    /**
     * Android SDK level read once by reflection; null when it can't be read or isn't positive.
     */
    object SdkVersion {
        @JvmField
        val sdkInt: Int? = try {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")[null] as? Int
        } catch (e: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
