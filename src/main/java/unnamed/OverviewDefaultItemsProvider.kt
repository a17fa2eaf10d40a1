package unnamed

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

open class OverviewDefaultItemsProvider(
    carealot: CarealotClient,
    val categoriesRepository: CategoriesRepository,
    val userProfileManager: UserProfileManager,
) {
    /**
     * Emits only once all four sources have produced a value and an account is logged in; any
     * later emission from one source rebuilds the whole state.
     */
    val combinedOverviewFlow = combine(
        carealot.observeAccount().filterNotNull(),
        carealot.categories().filterNotNull(),
        categoriesRepository.detailsSource,
        categoriesRepository.prescriptionFlow,
    ) { account, categoryItems, detailItems, prescriptionItems ->

        val appointments = categoriesRepository.prescriptionItems(detailItems, prescriptionItems, AppointmentFilter.BOOKED)
        val prescriptions = categoriesRepository.toPrescriptionItems(detailItems, prescriptionItems)
        val pastItems = categoriesRepository.prescriptionItems(detailItems, prescriptionItems, AppointmentFilter.PAST)

        OverviewState(
            ownerAccount = account,
            appointments = appointments,
            overviewItems = categoryItems,
            prescription = prescriptions,
            pastItems = pastItems
        )
    }

    open suspend fun provideOverviewItems(account: CarealotAccount, categories: List<CarealotCategory>): List<OverviewItem> {
        val selectedProfile = userProfileManager.selectedProfile.value
        // The matching profile is looked up but its result is not used
        account.profiles.find { it.id == selectedProfile }

        val categoriesTitle = DisplayItem.SubHeaderItem(createCategoriesTitle())
        // Top-level categories that are not disabled, grouped under their headers. A category has
        // children when another one names it as its parent. groupBy keeps groups in the order each
        // group first appears. Within a group, a last item at an even index takes span 2: three
        // items give spans 1,1,2, while four items give all 1.
        return categories.asSequence()
            .filter { it.parentCategoryId == null }
            .filter { !it.disabled }
            .groupBy(CarealotCategory::header)
            .entries
            .mapIndexed { entryIndex, entry ->
                entry.value.mapIndexed { index, item ->
                    DisplayItem.CategoryItem(
                        ActionMapper.map(item, categories.any { it.parentCategoryId == item.id }),
                        if (index == entry.value.size - 1 && index.rem(2) == 0) 2
                        else 1
                    )
                }.toMutableList<DisplayItem>().apply {
                    // The first group gets a plain header, the following ones a dotted header
                    entry.key?.let { UiText.PlainText(it) }.also {
                        // Items with a null group are listed without any header.
                        if (it != null) {
                            add(0, if (entryIndex == 0) DisplayItem.HeaderItem(it) else DisplayItem.DottedHeaderItem(it))
                        }
                    }
                }
            }.flatten().toMutableList()
            .apply {
                // The title goes in front only after every group's rows are flattened, so it
                // always stays first.
                add(0, categoriesTitle)
            }
    }

    open fun createCategoriesTitle(): UiText =
        UiText.ResourceText(R.string.screen_overview_categories_title)
}
