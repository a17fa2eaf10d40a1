package unnamed

import androidx.compose.runtime.Composable

@Composable
internal fun BackNavigationIcon(
  onBack: () -> Unit
) {
  // The icon colour is read from ColorKey2.current at composition time.
  BackButton(
    onClick = onBack,
    color = ColorKey2.current.iconColor
  )
}
