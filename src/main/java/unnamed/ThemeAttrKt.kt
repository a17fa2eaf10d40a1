/*
 * Reads single theme attributes as ints, colors, dp sizes or fonts, falling back to a resource id
 * when unset, and checks runtime permissions. Each theme reader obtains a one-entry TypedArray,
 * reads index 0 and recycles it in finally.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import androidx.core.content.ContextCompat

internal fun Context.themeInt(attr: Int, defValue: Int): Int {
    val a = theme.obtainStyledAttributes(intArrayOf(attr))
    return try {
        // The fallback resource is looked up before getInt runs, so defValue must be a valid
        // integer resource even when the theme sets the attribute.
        a.getInt(0, resources.getInteger(defValue))
    } finally {
        a.recycle()
    }
}

internal fun Context.themeColor(attr: Int, defValue: Int): Int {
    val a = theme.obtainStyledAttributes(intArrayOf(attr))
    return try {
        a.getColor(0, ResourcesCompat.getColor(resources, defValue, theme))
    } finally {
        a.recycle()
    }
}

fun Context.hasAllPermissions(vararg permissions: String): Boolean {
    return permissions.all { permission ->
        ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
    }
}

fun Context.hasAllPermissions(permissions: List<String>): Boolean {
    // Same result as the vararg overload; an empty list gives true.
    return !permissions.any { permission ->
        ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED
    }
}

internal fun Context.themeDp(attr: Int, defValue: Int): Float {
    val a = theme.obtainStyledAttributes(intArrayOf(attr))
    return try {
        // Pixels become dp by dividing by density, e.g. 48 px at density 2.0 gives 24.
        a.getDimension(0, resources.getDimension(defValue)) / resources.displayMetrics.density
    } finally {
        a.recycle()
    }
}

internal fun Context.themeScaledDp(attr: Int, defValue: Int): Float {
    val a = theme.obtainStyledAttributes(intArrayOf(attr))
    return try {
        // The dp value is then multiplied by 0.84, so 24 dp yields 20.16.
        0.84f * (a.getDimension(0, resources.getDimension(defValue)) / resources.displayMetrics.density)
    } finally {
        a.recycle()
    }
}

internal fun Context.themeFont(attr: Int, defValue: Int): Typeface {
    val a = theme.obtainStyledAttributes(intArrayOf(attr))

    return try {
        // A resource id of 0 means no font reference, so the defValue font is loaded; a null
        // Typeface from either path becomes Typeface.DEFAULT.
        val resId = a.getResourceId(0, 0)
        if (resId != 0) {
            ResourcesCompat.getFont(this, resId)
        } else ResourcesCompat.getFont(this, defValue)
    } finally {
        a.recycle()
    } ?: Typeface.DEFAULT
}
