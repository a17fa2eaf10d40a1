package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/**
 * The read-more page the premium health screen opens from its consent text (NavigationEffect.NavigateToReadMore).
 * Nothing gives it a URL or a text file, so it shows the read-more text of the premium health strings.
 */
class HealthReadMoreFragment : BaseFragment(), Screen {

    /** Opened without arguments, so without a tab index: the tab bar stays as it is. */
    override fun showTabBar(): Boolean = false

    override val screen: Route3 = Destination.PremiumHealth.INSTANCE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createComposeView(this) {
            Text(
                text = stringResource(R.string.premium_health_read_more),
                style = AppTheme.typography.body,
                color = AppTheme.colors.textPrimary,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppTheme.dimens.screenPadding),
            )
        }
}
