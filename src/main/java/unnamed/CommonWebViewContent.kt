/*
 * Compose content lambda for a bottom sheet fragment: when recomposition can't be skipped, it
 * draws the shared web view layout from the fragment's content host, routes links through the
 * fragment and passes a callback that dismisses it.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2

class CommonWebViewContent(val owner: AssetBottomSheetDialogFragment) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip the content when nothing changed since the last composition
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            CommonWebViewLayout.Content(owner.contentHost, FragmentLinkHandler(owner), { owner.dismiss() }, null, composer, 0, 8)
        }
    }
}
