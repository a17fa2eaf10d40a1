package unnamed

import androidx.navigation.PopUpToBuilder as PopUpToOptions

/**
 * Setter for popUpTo state
 */
object PopUpToSaveStateSetter : Function1<PopUpToOptions, Unit> {
    override fun invoke(it: PopUpToOptions) {
        // Only saveState is set; the other popUpTo options keep their defaults.
        it.saveState = true
    }
}
