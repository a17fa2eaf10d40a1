package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** Icon and label of a record tab. */
class TabInfo(@DrawableRes val iconRes: Int, @StringRes val labelRes: Int)
