/*
 * Builds box content that shows the vaccine group's icon when it has one; the null content
 * description marks the icon as decorative for accessibility services.
 */
package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

internal fun VaccineCardContent(state: VaccineGroup): @Composable BoxScope.() -> Unit = {
    val iconRes = state.iconRes
    if (iconRes != null) {
      Icon(painterResource(iconRes), null)
    }
}
