/*
 * Folds several zero-argument lambdas into one class: kind selects the behaviour and value is the
 * single captured input. Kinds 0 and 2 build message strings, kind 1 builds a camera action for
 * the given map bounds, and any other kind runs value as a block and returns Unit.
 */
package unnamed

import android.view.Window
import com.google.android.gms.maps.model.LatLngBounds
import java.util.Locale

class VariantLambda(
    val kind: Int,
    val value: Any
) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // Each branch casts value, so a kind paired with the wrong value type throws
                // ClassCastException.
                return "Resuming jankStats for window ${value as Window}"
            }

            1 -> {
                val cameraPosition = CameraAction(0)
                cameraPosition.update(CameraUpdates.newLatLngBounds(value as LatLngBounds))
                return cameraPosition
            }

            2 -> {
                // Formatting with Locale.US keeps the output the same whatever the device locale
                // is.
                return "Error while trying to deserialize the serialized UserInfo: %s".format(
                    Locale.US,
                    value as String
                )
            }

            else -> {
                // An unchecked cast: a non-function value fails only when it is invoked on the
                // next line.
                val block = value as () -> Unit
                block()
                return Unit
            }
        }
    }
}
