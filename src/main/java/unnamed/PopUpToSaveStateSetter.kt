/*
 * Asks a popUpTo step to save the state of the entries it pops.
 */
package unnamed

import androidx.navigation.PopUpToBuilder

/**
 * Setter for popUpTo state
 */
object PopUpToSaveStateSetter : Function1<PopUpToBuilder, Unit> {
    override fun invoke(it: PopUpToBuilder) {
        it.saveState = true
    }
}
