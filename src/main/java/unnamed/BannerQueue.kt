/*
 * Keeps a set of banner types and publishes, through a state flow, only the types whose priority
 * resource holds the greatest integer. Each synchronized mutator changes one of the two sets and
 * then calls updateState, which reads each type's priority from resources again and replaces the
 * published set. The banners set does not feed the published value; only addBannerType consults
 * it.
 */
package unnamed

import android.content.Context
import java.util.TreeMap
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class BannerQueue(val context: Context) {
    val bannerState: MutableStateFlow<PersistentSet<Banner>> = MutableStateFlow(persistentSetOf())
    val bannerFlow: StateFlow<PersistentSet<Banner>> = bannerState.asStateFlow()

    val bannerTypes: LinkedHashSet<Banner> = LinkedHashSet()
    val banners: LinkedHashSet<Banner> = LinkedHashSet()

    @Synchronized
    fun addBannerType(bannerType: Banner) {
        // A type already held in banners is not added, but the published set is not recomputed
        // either.
        if (banners.contains(bannerType)) return
        bannerTypes.add(bannerType)
        updateState()
    }

    @Synchronized
    fun addBanner(banner: Banner) {
        banners.add(banner)
        updateState()
    }

    fun updateState() {
        // Groups types by priority; types sharing a priority keep their insertion order from the
        // LinkedHashSet.
        val mappedBannerType = TreeMap<Int, MutableList<Banner>>()
        bannerTypes.forEach {
            val metadata = context.resources.getInteger(it.priorityRes)
            val entry = mappedBannerType.getOrPut(metadata) { mutableListOf() }
            entry.add(it)
        }

        val highestPriorityTypes =
            if (mappedBannerType.isNotEmpty())
                // TreeMap keys ascend, so lastKey is the greatest priority. For example, A at 2
                // and B and C at 5 publish {B, C}. With no types the published set is empty.
                mappedBannerType[mappedBannerType.lastKey()]?.toPersistentSet() ?: persistentSetOf()
            else
                persistentSetOf()

        bannerState.value = highestPriorityTypes
    }

    @Synchronized
    fun removeBanner(banner: Banner) {
        banners.remove(banner)
        updateState()
    }

    @Synchronized
    fun containsBannerType(bannerType: Banner): Boolean = bannerTypes.contains(bannerType)

    @Synchronized
    fun removeBannerType(bannerType: Banner) {
        bannerTypes.remove(bannerType)
        updateState()
    }
}
