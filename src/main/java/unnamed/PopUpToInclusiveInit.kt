/*
 * Supplies a reusable PopUpToBuilder setup that also removes the destination being popped up to.
 */
package unnamed

import androidx.navigation.PopUpToBuilder

public fun interface PopUpToInclusiveInit: Function1<PopUpToBuilder, Unit> {
    public companion object {
        public val POP_UP_TO_INCLUSIVE: PopUpToInclusiveInit = PopUpToInclusiveInit { popUpTo ->
            popUpTo.inclusive = true
        }
    }

}
