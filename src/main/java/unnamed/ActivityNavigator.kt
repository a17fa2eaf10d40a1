/*
 * Provides an "activity" navigator whose back-stack pop finishes the Activity found by unwrapping
 * the given Context, and whose navigate call always throws. The destinations it creates are plain
 * NavDestination subclasses that add only an exact-type check to equality.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

@Navigator.Name("activity")
public open class ActivityNavigator(context: Context): Navigator<NavDestination>() {
    /**
     * Returns false when no Activity was found in the context chain, leaving nothing to finish.
     */
    public final override fun popBackStack(): Boolean = activity?.let {
        it.finish()
        true
    } ?: false

    public final override fun createDestination(): NavDestination = Destination(this)

    // No destination carries an Intent here, so navigating always fails.
    final override fun navigate(
        destination: NavDestination,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ): NavDestination? {
        destination as Destination
        throw IllegalStateException(
                "Destination ${destination.id} does not have an Intent set."
        )
    }
    /** Destination created by this navigator. */
    public class Destination : NavDestination {
        public constructor(activityNavigator: Navigator<out NavDestination>) : super(activityNavigator)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is Destination) return false
            return super.equals(other)
        }

        /**
         * Scales the parent hash; equal Destinations still hash equally because equality defers to
         * NavDestination.
         */
        override fun hashCode(): Int =
            super.hashCode() * 961

        override fun toString(): String {
            val sb = StringBuilder()
            sb.append(super.toString())
            return sb.toString()
        }
    }

    /**
     * Follows baseContext links through ContextUnwrapper until a context is not a ContextWrapper,
     * taking the first Activity it meets.
     */
    private val activity: Activity? =
        generateSequence(context, ContextUnwrapper).firstOrNull { it is Activity } as Activity?
}
