/*
 * Adapts an OverviewItem callback to the view model: each invocation wraps the item in an
 * OverviewItemClicked action and passes it to handleAction.
 */
package unnamed

import kotlin.jvm.internal.Lambda

// Synthetic dispatch lambda exposing handleAction as (OverviewItem) -> Unit.
class DispatchLambda5(
    private val owner: DoktorOverviewViewModel,
    private val event: OverviewItem
) : Lambda<Unit>(1), Function1<OverviewItem, Unit> {

    override fun invoke(p1: OverviewItem) {
        owner.handleAction(
            action = DoktorOverviewViewModel.Action.OverviewItemClicked(event)
        )
    }
}
