/*
 * Builds the screen's navigation scaffold: it themes the system bars for the current night mode,
 * finds the hosting Activity to fetch the injected navigator, and passes that navigator, wrapped
 * in NavigatorAdapter, with the view model's origin, start destination and BankID callbacks to
 * AppScaffold.
 */
package unnamed

import android.app.Activity
import android.content.ContextWrapper
import android.content.res.Configuration
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.EntryPointAccessors

@Composable
fun ListingOfferContent(viewModel: ListingOfferViewModel) {
    val systemBarsController = rememberSystemBarsController()
    // Only the night bits of uiMode are compared, so other mode flags do not affect the result.
    val isDarkTheme = LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    // Keyed on Unit, this runs once while the composable stays in composition, so a later
    // night-mode change is not reapplied here.
    LaunchedEffect(Unit) {
        systemBarsController.applyTheme(isDarkTheme)
    }

    val navController = rememberNavController()
    val origin = viewModel.state.value.origin

    val context = LocalContext.current
    // Unwraps ContextWrapper layers via baseContext until an Activity appears, else throws.
    val activity = context.let {
        var ctx = it
        while (ctx is ContextWrapper) {
            if (ctx is Activity) {
                return@let ctx
            }
            ctx = ctx.baseContext
        }
        null
    } ?: throw IllegalStateException()
    // Cached per activity; a navigator that is not an AppNavigator throws.
    val injectedNavigator = remember(activity) {
        val navigator = EntryPointAccessors.fromActivity(activity, NavigatorEntryPoint::class.java).navigator()
        if (navigator !is AppNavigator) {
            throw IllegalStateException("Type of injected navigator $navigator is not ${AppNavigator::class}")
        }
        navigator
    }
    val navigator = NavigatorAdapter(injectedNavigator)

    navController.AppScaffold(
        origin = origin,
        modifier = Modifier.fillMaxSize(),
        navigator = navigator,
        onBankIdResultFlow = viewModel.bankIdResult.flow,
        startDestination = viewModel.state.value.startDestination,
        onInitiateBankId = viewModel::initiateBankId,
    )
}
