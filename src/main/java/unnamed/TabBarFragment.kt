package unnamed

import android.content.Context

/**
 * Starting point for all fragments which are one of the main tabs in the bottom tab bar
 */
abstract class TabBarFragment : BankIdFragment, Screen {

    /**
     * Cached after the first read. A missing "index" argument reads as 0.
     */
    private val tabIndex by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getInt("index") }

    constructor(layoutId: Int) : super(layoutId)

    constructor() : super()

    var tabHost: IntCallback? = null

    override fun showTabBar(): Boolean {
        return !requireArguments().getBoolean("hide_tab_bar")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the hosting context does not implement IntCallback.
        tabHost = context as IntCallback
    }

    override fun onResume() {
        super.onResume()
        if (showTabBar()) {
            tabHost?.onValue(tabIndex)
        }
    }

}
