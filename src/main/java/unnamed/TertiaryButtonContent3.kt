package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import se.elnefen.booking.models.AppointmentSource

internal fun TertiaryButtonContent(
    source: AppointmentSource
): @Composable RowScope.() -> Unit = {
    val text = when (source) {
        // DOKTOR_BOOKING and COLLABODOC share one label. Every other source, including any added later,
        // falls back to the second label.
        AppointmentSource.DOKTOR_BOOKING, AppointmentSource.COLLABODOC -> stringResource(
            id = 2131951984,
        )
        else -> stringResource(
            id = 2131952826,
        )
    }
    styledText(
        text = text,
        color = ColorScheme2.current.buttonText,
        style = PatientTextStyles.current.labelM,
    )
}
