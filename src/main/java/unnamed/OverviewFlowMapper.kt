package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Items are emitted in a fixed top-to-bottom order. Appointments are split into two groups, shown
 * above the payments and below the USP section. A null premium card is left out.
 */
class OverviewFlowMapper(
    private val downstream: FlowCollector<List<OverviewItem>>,
    private val parent: OverviewViewModel
) : FlowCollector<OverviewState> {
    override suspend fun emit(value: OverviewState) {
        downstream.emit(
            buildList<OverviewItem> {
                val allAppointments = parent.itemsProviders.createNonMatchingItems(
                    value.appointments,
                    value.nonMatchingFilter,
                )

                val scheduledAppointments = parent.itemsProviders.createMatchingItems(
                    value.appointments,
                    value.matchingFilter,
                )

                add(
                    parent.itemsProviders.createSeekCareHeader(),
                )

                parent.itemsProviders.createPremiumHealthCard()?.let { add(it) }

                addAll(allAppointments)

                addAll(parent.itemsProviders.createOverviewItems(value.latestPayments))

                addAll(parent.itemsProviders.createListingUSPSection())

                addAll(scheduledAppointments)

                // The trailing items take a constant 0 argument and are always appended, whatever
                // the state holds.
                add(OverviewItem.LatestArticleItem(0))

                add(OverviewItem.NavigateToFAQSymptomsItem(0))
                add(OverviewItem.SectionSpacerItem(0))
            },
        )
    }
}
