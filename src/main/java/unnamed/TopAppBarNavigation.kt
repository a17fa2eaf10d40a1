package unnamed

import androidx.compose.runtime.Composable

@Composable
internal fun BackNavigationIcon(
  onBack: () -> Unit
) {
  // The icon colour is read from ColorKey.current at composition time.
  BackButton(
    onClick = onBack,
    tint = ColorKey.current.iconColor.value.toLong()
  )
}
