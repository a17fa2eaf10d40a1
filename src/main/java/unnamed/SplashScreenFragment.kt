package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable

class SplashScreenFragment : BaseFragment(), ScreenHost {
    override val screen: Route3 = UiDestination.RetryScreen.INSTANCE
    override val isEdgeToEdge: Boolean
        get() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Throws IllegalArgumentException if the ARG_SPLASH_CONFIG parcelable is absent.
        // requireArguments throws IllegalStateException if no arguments are set.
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
 * The plain splash: background, logo and footer from [config], with nothing below the logo.
 */
@Composable
fun SplashScreenContent(config: SplashScreenConfig) {
    SplashScreen(config = config) {}
}
