/*
 * Converts the pointer icon value to an Android system PointerIcon. It sets the icon on the view
 * only when it differs from the current one.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.PointerIcon
import android.view.View

object PointerIconSetter {
    fun set(view: View, fp: Defaults3?) {
        @SuppressLint("WrongConstant")
        val convertedIcon = when (fp) {
            is AndroidPointerIcon -> null

            is AndroidPointerIcon2 -> {
                PointerIcon.getSystemIcon(view.context, fp.type)
            }

            else -> PointerIcon.getSystemIcon(view.context, 1000)
        }

        if (view.pointerIcon != convertedIcon) {
            view.pointerIcon = convertedIcon
        }
    }
}
