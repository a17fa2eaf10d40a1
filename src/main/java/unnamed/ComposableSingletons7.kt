package unnamed

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object ComposableSingletons7 {
    /**
     * lambda1 styles the text with bodyM from LocalPatientTextStyles. lambda2 keeps Text's defaults.
     */
    val lambda1: @Composable (String) -> Unit = { it: String ->
        val text = it

        Text(
            text = text,
            style = LocalPatientTextStyles.current.bodyM,
        )
    }
    val lambda2: @Composable (String) -> Unit = { it: String ->
        Text(
            text = it
        )
    }
}
