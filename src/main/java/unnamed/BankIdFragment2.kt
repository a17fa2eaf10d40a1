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
