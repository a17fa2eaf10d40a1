/*
 * Adapts an indexed list-item callback to OverviewItemContent.show. Each user action of the item
 * is wired to a handler bound to the view model, and the Boolean that show returns is passed back.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import coil.ImageLoader
import androidx.compose.runtime.Composer
class ItemCheckLambda(val imageLoader: ImageLoader, val viewModel: OverviewViewModel) : Lambda<Boolean>(4), Lambda4<Int, OverviewItem, Composer, Int, Boolean> {

    override fun invoke(i: Int, item: OverviewItem, composer: Composer, i2: Int): Boolean {
        composer.startReplaceGroup(-358652549)
        // Keeps the caller's change bits for the first two parameters and adds fixed bits. With i2
        // = 0 this gives 0x1240, which the expression passed to show turns into 0x208, swapping
        // the index and item bit fields.
        val flags = i2 and 0x70 or (i2 and 0xe or 0x1240)
        composer.startReplaceGroup(-170207517)
        val result = OverviewItemContent.show(
            item,
            i,
            imageLoader,
            DispatchLambda5(viewModel, item),
            DispatchLambda1(viewModel),
            DispatchLambda2(viewModel),
            DispatchLambda3(viewModel),
            BookingSubmitHandler(viewModel),
            DispatchLambda4(viewModel),
            DispatchLambda6(viewModel),
            ScrollStateDispatcher(viewModel),
            ResetAction(viewModel),
            DismissAction3(viewModel),
            DispatchLambda7(viewModel),
            composer,
            flags shr 3 and 0xe or 0x208 or (flags shl 3 and 0x70),
            0
        )
        composer.endReplaceGroup()
        composer.endReplaceGroup()
        return result
    }
}
