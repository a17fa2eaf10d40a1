package unnamed

import android.app.Activity

/**
 * The activity-scoped services the main activity's component hands its screens: the activity and
 * the app's analytics. The home overview's fragment is given one.
 */
class ScreenServices(
    val activity: Activity,
    val commonAnalytics: EventDispatcher,
)
