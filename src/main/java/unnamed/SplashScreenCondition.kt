package unnamed

import androidx.activity.ComponentActivity
import androidx.core.splashscreen.SplashScreen
import androidx.lifecycle.ViewModelProvider
import se.elnefen.main.DoktorMainViewModel

/**
 * Keeps the splash screen up while the main view model is still loading. The view model is the
 * activity's own (same store and key as its `by viewModels()`), looked up on first use, after
 * the activity has been created.
 */
class SplashScreenCondition(
    private val activity: ComponentActivity,
) : SplashScreen.KeepOnScreenCondition {

    private val viewModel by lazy { ViewModelProvider(activity)[DoktorMainViewModel::class.java] }

    override fun shouldKeepOnScreen(): Boolean = viewModel.uiState.value.isLoadingState
}
