/*
 * Composable row content that shows the style's label as text, resolving the label with the
 * context taken from the composition.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import kotlin.Function3

class SecondaryButtonContent2(
   val style: ArticleSection.LatestArticleItem
):
    Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Skips the content when nothing changed and the composer allows skipping
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // When not skipped, the label is resolved again against the current LocalContext, so a
            // changed context yields freshly resolved text.
            TextComposables.text(
                style.label.resolve(composer.consume(CompositionLocals.LocalContext) as Context),
                null,
                0L,
                0,
                false,
                0,
                null,
                null,
                composer,
                0,
                254)
        }
    }
}
