/*
 * Hosts the splash screen in a fragment. onCreateView reads a required SplashScreenConfig from the
 * arguments and renders it with Compose inside the patient theme. The content composable finds the
 * hosting fragment from the current view and picks the maintenance screen, the error screen or the
 * plain splash according to which argument keys are present. When both keys are present,
 * maintenance wins.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class SplashScreenFragment : BaseFragment(), ScreenHost {
    override val screen: Route3 = UiDestination.RetryScreen.INSTANCE
    override val isEdgeToEdge: Boolean
        get() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // requireArguments throws when there is no bundle, and requireNotNull throws
        // IllegalArgumentException when ARG_SPLASH_CONFIG is missing.
        val config = requireNotNull(
            requireArguments().getParcelableCompat(
                "ARG_SPLASH_CONFIG",
                SplashScreenConfig::class.java,
            )
        )
        return createComposeView {
            PatientTheme {
                SplashScreenContent(config = config)
            }
        }
    }
}

/**
 * The splash from [config]: below the logo, the maintenance message or the error (its view models
 * read the fragment's arguments), else nothing.
 */
@Composable
fun SplashScreenContent(config: SplashScreenConfig) {
    // findFragment throws if the composition's view is not inside a fragment, so this content
    // works only when a fragment hosts it.
    val arguments = FragmentManager.findFragment<Fragment>(LocalView.current).arguments
    when {
        arguments?.containsKey("ARG_MAINTENANCE_MSG") == true -> SplashMaintenanceScreen(config)
        arguments?.containsKey("ARG_ERROR_MSG") == true -> SplashErrorScreen(config)
        else -> SplashScreen(config = config) {}
    }
}
