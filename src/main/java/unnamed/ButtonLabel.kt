/*
 * Row content for a labeled action. It resolves the label against the Android Context from the
 * platform composition local, then draws it in the typography's primaryLabel style and the
 * palette's onAccent color. It skips when p matches 0x10 under mask 0x51 and the composer allows
 * skipping.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.RowScope

class ButtonLabel(val buttonText: ScreenItems.Action.Labeled) : Lambda<Unit>(3),
    TriFunction<RowScope, Composer, Int, Unit> {
    override fun invoke(c: RowScope, k: Composer, p: Int) {
        if((p and 0x51) == 0x10 && k.skipping) k.skipToGroupEnd() else {
            val s = buttonText.label.resolve(k.consume(PlatformLocals.contextLocal) as Context)
            k.startReplaceableGroup(-794304100)
            val ik = k.consume(Typographies.local) as TypeScale
            k.endReplaceableGroup()
            val style = ik.primaryLabel
            k.startReplaceableGroup(1911301531)
            val pj = k.consume(ColorSchemes.local) as ColorPalette
            k.endReplaceableGroup()
            ShapeProvider.text(
                s, null, pj.onAccent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                style, k, 0, 0, 65530
            )
        }
    }
}
