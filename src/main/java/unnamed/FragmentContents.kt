package unnamed

import androidx.compose.runtime.Composable

/**
 * The content of two host fragments, each screen inside the app theme: [layout] the vaccinations
 * screen (ComposeFragment3), [content] the urgent care screen (ComposeFragment5).
 */
object FragmentContents {
    val layout: @Composable () -> Unit = {
        ComposeWidget {
            VaccinationsScreen()
        }
    }

    val content: @Composable () -> Unit = {
        ComposeWidget {
            UrgentCareScreen()
        }
    }
}
