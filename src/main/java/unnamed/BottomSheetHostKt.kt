package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

@Composable
fun BottomSheetHost(content: @Composable () -> Unit) {
    // A new PremiumBridge is built from the current context on each recomposition.
    val premiumBridge = PremiumBridge(context = LocalContext.current)

    ProgressComposable(
        premiumBridge = premiumBridge,
        content = content
    )
}
