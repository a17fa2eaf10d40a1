package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

@Composable
fun BottomSheetHost(content: @Composable () -> Unit) {
    // A new DoktorPremiumBridge is built from the current context on each recomposition.
    val premiumBridge = DoktorPremiumBridge(context = LocalContext.current)

    PatientTheme(
        modifier = premiumBridge,
        content = content
    )
}
