/*
 * Supplies the body of a navigation route that shows the listing terms screen. invoke receives a
 * scope, a back stack entry, a composer and change flags, and it runs a composable lambda directly
 * with that composer.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * Terms screen for the back stack entry. Its clinic id is read with the Terms route's key, and
 * all three actions share the same navigator.
 */
class NavHostRouteContent(@JvmField val navigator: NavHostController) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, backstack: Any?, composer: Any?, changed: Any?): Any? {
        val entry = backstack as NavBackStackEntry
        val uiComposer = composer as Composer
        (changed as Number).toInt()
        // A missing arguments bundle or a missing key gives an empty id instead of null.
        val clinicId = entry.arguments?.getString(EnlistRoute.Terms.clinicIdKey).orEmpty()
        // The first action appends its value to the clinic detail route. The second navigates to
        // the offer route and pops up to and including any existing offer entry, so the stack
        // keeps a single one.
        val content: @Composable () -> Unit = {
            ListingTermsScreen(
                clinicId,
                { navigator.navigate("${EnlistRoute.ClinicDetail.route}/$it") },
                { navigator.navigate(EnlistRoute.Offer.route) { popUpTo(EnlistRoute.Offer.route) { inclusive = true } } },
                { navigator.popBackStack() },
                viewModel = hiltViewModel(),
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(uiComposer, 0)
        return Unit
    }
}
