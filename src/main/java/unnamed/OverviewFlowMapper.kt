/*
 * Turns each OverviewState into one flat list of overview items and emits it downstream. The list
 * has a fixed order: seek-care header, optional premium card, non-matching items from
 * appointments, overview items, the USP listing section, matching items from past items, then
 * three fixed trailing items. All item building goes through the parent view model's item
 * providers.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class OverviewFlowMapper(
    private val downstream: FlowCollector<List<OverviewItem>>,
    private val parent: OverviewViewModel
) : FlowCollector<OverviewState> {
    override suspend fun emit(value: OverviewState) {
        downstream.emit(
            buildList<OverviewItem> {
                // Both lists are built from the same prescription before anything is added but are
                // placed at different points in the list.
                val allAppointments = parent.doktorItemsProviders.createNonMatchingItems(
                    value.prescription,
                    value.appointments,
                )

                val scheduledAppointments = parent.doktorItemsProviders.createMatchingItems(
                    value.prescription,
                    value.pastItems,
                )

                add(
                    parent.doktorItemsProviders.createSeekCareHeader(),
                )

                // The premium card is added only when the provider returns one.
                parent.doktorItemsProviders.createPremiumHealthCard()?.let { add(it) }

                addAll(allAppointments)

                addAll(parent.doktorItemsProviders.createOverviewItems(value.overviewItems))

                addAll(parent.doktorItemsProviders.createListingUSPSection())

                addAll(scheduledAppointments)

                // The trailing items are always appended, whatever the state holds.
                add(ListItem.LatestArticleItem())

                add(ListItem.NavigateToFAQSymptomsItem())
                add(ListItem.SectionSpacerItem())
            },
        )
    }
}
