/*
 * A callable maps a sign-in option to a navigation route built from the clinic id or the profiles
 * and then navigates there. NfcListing is the one option that only logs the clinic id as a warning
 * and returns without navigating.
 */
package unnamed

import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import kotlin.Unit
import kotlinx.collections.immutable.ImmutableList

internal class ClinicSignInNavigator(
  private val repository: LogSink,
  private val navController: NavHostController
) : TriFunction<String, ImmutableList, ListingMethod, Unit> {

  override fun invoke(
    clinicId: String,
    profiles: ImmutableList,
    signOption: ListingMethod
  ) {
    // PinLogin and GpLogin build the same StartListing path from the clinic id and the profiles.
    val route = when (signOption) {
      ListingMethod.PinLogin -> {
        EnlistRoute.StartListing.buildPath(clinicId, profiles)
      }

      ListingMethod.GpLogin -> {
        EnlistRoute.StartListing.buildPath(clinicId, profiles)
      }

      ListingMethod.StartListing -> {
        // The route carries the profiles joined by commas and no clinic id; for profiles a and b
        // it ends in "/a,b".
        EnlistRoute.ProfileSelection.route + "/" +
            profiles.joinToString(",")
      }

      ListingMethod.Terms -> {
        EnlistRoute.Terms.route + "/" + clinicId
      }

      ListingMethod.NfcListing -> {
        repository.logWarning(clinicId)
        return
      }
    }
    // The options come from NavigationLambda, built from the route and applied to the
    // NavOptionsBuilder.
    val builder = NavigationLambda(0, route)
    navController.navigate(route, navOptions { builder(this) })
  }
}
