package unnamed

import android.content.Context

/**
 * The colour a theme attribute resolves to in this context's theme (0 when the theme does not
 * set it).
 */
fun Context.obtainThemeColor(attr: Int): Int {
    val a = theme.obtainStyledAttributes(intArrayOf(attr))
    return try {
        a.getColor(0, 0)
    } finally {
        a.recycle()
    }
}
