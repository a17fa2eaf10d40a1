/*
 * Button-label content that resolves label to a string with the current Context and draws it in
 * the typography's buttonLabel style.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.platform.LocalContext
import android.content.Context
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class TertiaryButtonText(val label: UiText) : Lambda<Any>(3), Function3<Any?, Any?, Any?, Any> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        p1 as RowScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()

        // Drawing is skipped only when changed & 0x51 equals 16 and the composer allows skipping;
        // any other flag combination redraws the text.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // label is resolved with the Context that LocalContext supplies at this point in the
            // composition.
            val ctx = composer.consume(LocalContext) as Context
            val text = label.asString(ctx)
            composer.startReplaceableGroup(-794304100)
            val typography = composer.consume(LocalTypography)
            composer.endReplaceableGroup()
            Texts.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                typography.buttonLabel, composer, 0, 0, 65534)
        }
        return Unit
    }
}
