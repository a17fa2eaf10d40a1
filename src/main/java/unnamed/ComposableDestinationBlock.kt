package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * Returns the destination content. Errors are navigated to as routes, and completion opens
 * PatientForms with the chosen clinic and department.
 */
internal fun clinicSelectionDestination(
    navController: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ClinicSelectionScreen(
        onErrorAction = { error -> navController.navigate(error) },
        onComplete = { clinicId, departmentId ->
            navController.navigate(PatientForms(clinicId, departmentId))
        }
    )
}
