/*
 * Groups several helpers around one small class: a Binding that compares values with ==, a Task
 * continuation that unwraps a successful Bundle or fails with IOException, and a companion of
 * static utilities. The companion holds a mutable camera-update factory that newCameraPosition and
 * newLatLngBounds both read, so it must be assigned before either is called. Other helpers cover
 * sorted-array search, class conversions, link detection in annotated text and mode naming.
 */
package unnamed

import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import java.io.IOException
import kotlin.reflect.KClass

/**
 * The type code passed in affects only toString: 6 gives the structural-equality name, and any
 * other value falls back to the default Object string.
 */
internal open class DefaultOrientation(private val type: Int) : Binding, Continuation<Bundle, Bundle> {
    open fun applyScroll(target: ScrollTarget, x: Float, y: Float) {
        if (true) {
            throw NullPointerException()
        }
    }

    override fun areEquivalent(first: Any?, second: Any?): Boolean {
        return first == second
    }

    /**
     * Success returns the Bundle result, which may be null; failure logs at debug level under the
     * Rpc tag when that is enabled and throws IOException with the task's exception as its cause.
     */
    override  fun then(task: Task<Bundle>): Bundle? {
        if (task.isSuccessful) {
            return task.result
        }
        if (Log.isLoggable("Rpc", Log.DEBUG)) {
            Log.d("Rpc", "Error making request: ${task.exception}")
        }
        throw IOException("SERVICE_NOT_AVAILABLE", task.exception)
    }

    override fun toString(): String {
        if (type == 6) {
            return "StructuralEqualityPolicy"
        }
        return super.toString()
    }

    companion object {
        val neverEqualPolicy: DefaultOrientation = DefaultOrientation(8)
        val INSTANCE: DefaultOrientation = DefaultOrientation(6)

        inline fun getJavaClass(kClass: KClass<*>): Class<*> {
            return kClass.java
        }

        /**
         * Searches the first size entries of an ascending array; a match returns its index, and a
         * miss returns the inverted insertion point, which is always negative. For [1,3,5] and
         * value 4: mid 1 holds 3 so low becomes 2, mid 2 holds 5 so high becomes 1, and the result
         * is inv(2) = -3.
         */
        fun binarySearch(size: Int, value: Int, array: IntArray): Int {
            var low: Int = 0
            var high: Int = size - 1
            while (low <= high) {
                // The unsigned shift halves the sum correctly even if low + high overflows Int.
                val mid = (low + high) ushr 1
                val midVal = array[mid]
                if (midVal < value) {
                    low = mid + 1
                } else if (midVal <= value) {
                    return mid
                } else {
                    high = mid - 1
                }
            }
            return low.inv()
        }

        fun getLifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope {
            return owner.lifecycle.coroutineScope
        }

        inline fun getKotlinClass(c: Class<*>): KClass<*> {
            return c.kotlin
        }

        /**
         * A null or empty annotation list returns false at once; otherwise the scan stops at the
         * first LinkAnnotation whose range intersects the full text span.
         */
        fun hasLinks(text: AnnotatedString): Boolean {
            val linkRegions = text.annotations
            val length = text.text.length
            var hasLinks = false
            if (linkRegions == null || linkRegions.isEmpty()) {
                return false
            } else {

                for(region in linkRegions) {
                    val item = region.item
                    if (item is LinkAnnotation && AnnotatedStringUtils.intersects(0, length, region.start, region.end)) {
                        hasLinks = true
                        break
                    }
                }
            }
            return hasLinks
        }

        /**
         * Unlike .java, this yields the boxed class for primitives, so Int maps to
         * java.lang.Integer.
         */
        fun getJavaObjectType(kClass: KClass<*>): Class<*> {
            return kClass.javaObjectType
        }

        fun intEquals(a: Int, b: Int): Boolean {
            return a == b
        }

        fun newCameraPosition(construct: CameraPosition): CameraUpdate {
            // Throws NullPointerException until cameraUpdateFactory has been set; a
            // RemoteException from the factory is rethrown unchecked as RuntimeRemoteException.
            val cameraUpdateFactory = DefaultOrientation.cameraUpdateFactory ?: throw NullPointerException("CameraUpdateFactory is not initialized")
            try {
                return CameraUpdate(cameraUpdateFactory.newCameraPosition(construct))
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }

        }
        fun newLatLngBounds(bounds: LatLngBounds): CameraUpdate {
            val cameraUpdateFactory = DefaultOrientation.cameraUpdateFactory ?: throw NullPointerException("CameraUpdateFactory is not initialized")
            try {
                return CameraUpdate(cameraUpdateFactory.newBoundsUpdate(bounds))
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        /**
         * Maps 0, 1 and 2 to Blocking, Optional and Async; any other value, such as 5, becomes
         * Invalid(value=5).
         */
        fun toModeString(i: Int): String {
            return if (DefaultOrientation.intEquals(i, 0)) {
                "Blocking"
            } else if (DefaultOrientation.intEquals(i, 1)) {
                "Optional"
            } else if (DefaultOrientation.intEquals(
                    i,
                    2
                )
            ) {
                "Async"
            } else {
                "Invalid(value=" + i + ')'
            }
        }
        var cameraUpdateFactory: MapCameraInterface? = null
        val emptyObjectArray: Array<Any?> = arrayOfNulls<Any>(0)
        val emptyIntArray : IntArray = IntArray(0)
    }

}
