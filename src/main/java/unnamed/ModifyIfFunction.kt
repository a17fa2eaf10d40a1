package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ModifyIfFunction {
    /**
     * Always applies the large shape of the current MaterialTheme, with no condition.
     */
    @Composable
    fun modifyIf(modifer: Modifier): Modifier {
        return modifer.withShape(MaterialTheme.shapes.large)
    }
}
