/*
 * A composable button that fills in defaults from the current button theme and colours, then
 * passes every argument unchanged to ButtonImpl.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Defaults are evaluated in parameter order, so the contentColor default follows whichever
 * backgroundColor was passed or defaulted.
 */
@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape2 = LocalButtonTheme.current.mediumShape,
    backgroundColor: Long = LocalColors.current.background,
    contentColor: Long = contentColorFor(backgroundColor),
    border: Border? = null,
    elevation: Float = ButtonDefaults.elevation,
    interactionSource: InteractionSource2 = remember {
        // Remembered so the same source survives recomposition when the caller supplies none.
        InteractionSource2()
    },
    indication: Indication2 = androidx.compose.foundation.B.Code_4.current,
    enabled: Boolean = true,
    label: String? = null,
    kind: WidgetKind? = null,
    content: @Composable () -> Unit,
) {
    ButtonImpl(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        border = border,
        elevation = elevation,
        interactionSource = interactionSource,
        indication = indication,
        enabled = enabled,
        label = label,
        kind = kind,
        content = content,
    )
}
