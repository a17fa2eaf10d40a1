/*
 * Wraps one untyped target for two uses: mapping colour samples, and passing a bundled
 * prescription result to a coroutine in a fragment's view lifecycle scope.
 */
package unnamed

import android.graphics.ColorSpace
import android.os.Bundle

class ResultAdapter(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : TransferFunction, BundleWriter {
    override fun transform(sample: Double): Double {
        // Kind 0 applies the Rgb space's OETF; any other kind expects a BoundedColorSpace.
        return when (kind) {
            0 -> {
                (target as ColorSpace.Rgb).oetf.applyAsDouble(sample)
            }
            else -> {
                val colorSpace = target as BoundedColorSpace
                kotlin.ranges.C.B(colorSpace.transfer.transform(sample), colorSpace.min, colorSpace.max)
            }
        }
    }

    override fun write(bundle: Bundle, key: String) {
        val fragment = target as ChatContainerFragment
        // Throws NullPointerException when the bundle holds no "result" parcelable.
        val result = ParcelableCompat.getParcelable(bundle, "result", PrescriptionResult::class.java)!! as PrescriptionResult
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        CoroutineLaunchers.launch(
            LifecycleScopes.scopeOf(viewLifecycleOwner),
            null,
            null,
            PrescriptionResultHandler(fragment, result, null),
            3,
        )
    }
}
