package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry

class NavContentBuilder(
    private val navController: ActivityNavigator,
    private val backstack: BackStack
) : ComposeLambda {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
          val route = entry.get(StartListing.route)
          ListingScaffold(
              entry.get(StartListing.patientIdsKey).split(",").toList(),
              { listing -> navController.open(backstack, route, listing) },
              route,
              { backstack.pop() }
          )
      }

}
