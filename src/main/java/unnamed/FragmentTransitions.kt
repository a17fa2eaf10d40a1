/*
 * Holds the two transition implementations and small helpers for shared-element transitions. The
 * helpers pick the enter callback, set visibility on a list of views and look up a key by its
 * value.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment

// Created reflectively; null when the implementation cannot be instantiated.
@JvmField
val PLATFORM_IMPL: FragmentTransitionImpl? = try {
    OptionalTransitionImpl::class.java.getDeclaredConstructor().newInstance() as FragmentTransitionImpl
} catch (e: Exception) {
    null
}

@JvmField
val SUPPORT_IMPL = BuiltInTransitionImpl()

fun prepareSharedElements(
    inFragment: Fragment,
    outFragment: Fragment,
    isBack: Boolean, sharedElements: IndexedMap<String, View>
) {
    // When going back, the outgoing fragment's callback applies; otherwise the incoming fragment's
    // callback does.
    val callback =
        if (isBack) outFragment.enterTransitionCallback else inFragment.enterTransitionCallback

    if (callback != null) {
        val views = ArrayList<View>(sharedElements.storedSize)
        // Both loops walk the same entries, so views and names line up index by index.
        for (entry in sharedElements.entries) {
            views.add(entry.value)
        }
        val names = ArrayList<String>(sharedElements.storedSize)
        for (entry in sharedElements.entries) {
            names.add(entry.key)
        }

    }
}


fun setViewsVisibility(visibility: Int, views: List<View>) = views.forEach {
    it.visibility = visibility
}

fun IndexedMap<String, String>.findKeysByValue(value: String): String? {
    val result = filterValues { it == value }

    // Returns the first matching key in the map's iteration order, or null when no value matches.
    return result.map { it.key }.firstOrNull()
}
