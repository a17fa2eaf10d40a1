/*
 * Compose row content for a top app bar that draws a ProfileCard of size 24 while visibleState is
 * true and emits nothing otherwise. Reading the state here makes this slot recompose whenever it
 * toggles.
 */
package unnamed

import androidx.compose.foundation.layout.C
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.S
import androidx.compose.ui.Modifier
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import kotlin.Function3

class TopAppBarContent2(private val visibleState: MutableState<Boolean>) : Function3<RowScope, Composer, Int, Unit> {
  override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
    // nothing changed and skipping is allowed
    if ((changed and 0x51) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else if (visibleState.value) {
      composer.startReplaceableGroup(129816000)
      // The theme's topSpacing feeds into the card's modifier.
      val theme = composer.consume(CardThemeLocals.LocalCardTheme) as CardTheme
      composer.endReplaceableGroup()
      val size = 24f
      ProfileCard.show(
        size,
        384,
        2,
        0L,
        composer,
        S.c(C.L(Modifier, 0f, 0f, theme.topSpacing, 0f, 11), size),
      )
    }
  }
}
