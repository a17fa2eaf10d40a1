/*
 * Builds the timeline view state. Archived and mood entries are each paired with their category
 * and mapped to events. A profile read from the flow supplies a capitalized name for the header.
 * The events, sorted, are then written into the view state by a compare-and-set loop that keeps
 * the loading flag of the value it replaces.
 */
package unnamed

import kotlin.Pair
import kotlinx.coroutines.CoroutineScope

class TimelineEventsFetchContinuation(
   private val viewModel : TimelineViewModel,
   private val archived : List<ArchivedConversation2>,
   private val mood : List<MoodEntry>,
   private val allCategories : List<CarealotCategory>
):
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Archived events are added before mood events, but both are sorted later. Any entry whose
        // categoryId matches no category makes the !! throw.
        val timelineEvents = arrayListOf<TimelineViewModel.TimelineEvent>()
        // Map all the events to the appropriate category
        timelineEvents.addAll(archived.map { entry ->
            val category =
                allCategories.firstOrNull { it.id == entry.categoryId }!!
            TimelineViewModel.mapToEvent(viewModel, Pair(entry, category))
        })
        timelineEvents.addAll(mood.map { entry ->
            val category =
                allCategories.firstOrNull { it.id == entry.categoryId }!!
            TimelineViewModel.mapToEvent(viewModel, Pair(entry, category))
        })

        // A null profile, or one with an empty name, leaves displayName null and the header text
        // empty.
        val profile: Profile? = FlowCalls.awaitFirst(viewModel.profileSource.profileFlow())
        val name = profile?.name
        // Capitalized form of the profile name: first letter upper case, the rest lower case
        val displayName: String? = if (name != null && name.isNotEmpty()) {
            // Example: "aNNA" becomes "A" plus "nna", giving "Anna".
            val first = name.substring(0, 1).uppercase(Locales.current())
            val rest = name.substring(1).lowercase(Locales.current())
            StringJoins.concat(first, rest)
        } else {
            null
        }
        viewModel.applyProfile(profile)
        val state = viewModel.viewState
        val subtitleSource: DisplayNameSource? = null

        // Retry until the new view state replaces the one it was built from
        while (true) {
            val value = state.value
            val headerTitle = UiText.ResourceText(2131952808, arrayOf<Any>(displayName ?: ""))
            // subtitleSource is always null here, so the subtitle falls back to displayName, then
            // to an empty string.
            val headerSubtitle = UiText.ResourceText(2131952807, arrayOf<Any>(subtitleSource?.displayName ?: displayName ?: ""))
            val sorted = timelineEvents.sortedWith(ByValueComparator<TimelineViewModel.TimelineEvent>())
            val events = TimelineViewModel.buildItems(viewModel, sorted)
            // If another writer changed the state after value was read, compareAndSet fails and
            // the loop rebuilds from the newer value, carrying over its isLoading.
            if (state.compareAndSet(value, TimelineViewModel.ViewState(null, headerTitle, headerSubtitle, events, value.isLoading))) {
                break
            }
        }
    }

    /**
     * Orders timeline events by descending sort key.
     */
    class ByValueComparator<T> : Comparator<T> {
        /**
         * The arguments are swapped so larger sort keys come first. For example, keys 5 and 9
         * order as 9, then 5.
         */
        override fun compare(a: T, b: T): Int =
            ValueComparisons.compare(
                (b as TimelineViewModel.TimelineEvent).sortKey,
                (a as TimelineViewModel.TimelineEvent).sortKey
            )
    }
}
