package unnamed

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * The app's base fragment: every screen reports the [screen] the analytics trackers know it by.
 */
abstract class BankIdFragment : Fragment {

    constructor() : super()

    constructor(@LayoutRes layoutId: Int) : super(layoutId)

    abstract val screen: Route3

    /**
     * Whether the screen counts as shown for the app lock; every screen does unless it says otherwise.
     */
    open val isReady: Boolean
        get() = true
}
