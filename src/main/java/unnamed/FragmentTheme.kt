package unnamed

import android.content.res.Resources

/** A fragment that gives the hosting main activity the theme to use while it is shown. */
interface FragmentTheme {
    val theme: Resources.Theme
}
