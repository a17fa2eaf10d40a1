package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import kotlin.Function3 as ComposeFunction3

internal fun VaccineCardContent(state: ListItem2): ComposeFunction3<BoxScope, Composer, Int, Unit> = { scope: BoxScope, composer: Composer, changed: Int ->
  // nothing changed and skipping is allowed
  if ((changed and 0x51) == 16 && composer.skipping) {
    composer.skipToGroupEnd()
  } else {
    val iconRes = state.iconRes
    // The icon is drawn only when a resource is set; otherwise nothing is emitted.
    if (iconRes != null) {
      Icon.show(
        PainterResources.painterFor(iconRes.toInt(), composer, 0), null, null, 0L, composer, 56, 12
      )
    }
  }
}
