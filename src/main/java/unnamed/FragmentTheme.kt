package unnamed

import android.content.res.Resources

/**
 * A fragment that gives the hosting main activity the theme to use while it is shown; null until
 * the fragment has one, and the activity then keeps its own.
 */
interface FragmentTheme {
    val theme: Resources.Theme?
}
