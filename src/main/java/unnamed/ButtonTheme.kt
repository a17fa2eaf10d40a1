package unnamed

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

/**
 * The button shapes PatientTheme provides through LocalButtonTheme and hands to the material
 * Shapes: small, medium and large, each rounded by cornerRadius dp.
 */
class ButtonTheme(val cornerRadius: Int) {
    val small: CornerBasedShape = RoundedCornerShape(cornerRadius.dp)
    val medium: CornerBasedShape = RoundedCornerShape(cornerRadius.dp)
    val large: CornerBasedShape = RoundedCornerShape(cornerRadius.dp)

    // The names buttons read.
    val shape: CornerBasedShape get() = medium
    val mediumShape: CornerBasedShape get() = medium
    val largeShape: CornerBasedShape get() = large

    companion object {
        val current: ButtonTheme
            @Composable
            @ReadOnlyComposable
            get() = LocalButtonTheme.current
    }
}

val LocalButtonTheme: ProvidableCompositionLocal<ButtonTheme> = staticCompositionLocalOf { ButtonTheme(0) }
