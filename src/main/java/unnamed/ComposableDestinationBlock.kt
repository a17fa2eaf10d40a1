package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * Returns the destination content. Back leaves it, and a chosen clinic opens that clinic's
 * detail.
 */
internal fun clinicSelectionDestination(
    navController: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ClinicSelectionScreen(
        onBackClicked = { navController.popBackStack() },
        onClinicIdSelected = { clinicId ->
            navController.navigate("${EnlistRoute.ClinicDetail.route}/$clinicId")
        }
    )
}
