package unnamed

import androidx.annotation.LayoutRes

/**
 * Base of the Hilt fragments, an app base fragment (BankIdFragment) whose screen may force or
 * choose the status bar's icon colour, which the activity's navigation bar styler reads.
 */
abstract class BankIdFragment2 : BankIdFragment {

    constructor() : super()

    constructor(@LayoutRes layoutId: Int) : super(layoutId)

    open fun forcesLightStatusBar(): Boolean = false

    open fun overridesStatusBar(): Boolean = false

    open fun hasLightStatusBar(): Boolean = false

    /**
     * Whether the screen keeps its state across configuration changes; the select-profile-to-list
     * sheet does.
     */
    open val shouldRetainInstance: Boolean = false

    /**
     * The transition the screen is shown with, if it has its own.
     */
    open val transitionType: ScreenTransitions? = null

    /**
     * An activity that applies the status bar colour a screen has just set.
     */
    interface StatusBarHost {
        fun updateStatusBar()
    }

    /**
     * An activity that shows the error dialogs its screens report.
     */
    interface Callback {
        fun showDialog(dialogData: CommonDialogData, requestCode: Int)
    }
}
