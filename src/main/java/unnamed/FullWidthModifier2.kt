package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The composer and change-flag arguments are never read either.
 */
object FullWidthModifier: Function3<Modifier, Composer?, Int, Modifier> {
    // The receiver is ignored; the result always fills the full width
    override fun invoke(`$this$modifyIf`: Modifier, `$composer`: Composer?, `$changed`: Int): Modifier {
        return Modifier.fillMaxWidth()
    }
}
