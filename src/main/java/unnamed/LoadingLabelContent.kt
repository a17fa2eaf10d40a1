/*
 * Shows a full-screen loading view on the theme background: the dots progress indicator, followed
 * by a label once the given state turns true. Declared on AnimatedVisibilityScope, it can be
 * called only inside such a scope, though its body uses nothing from it.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import unnamed.AppTheme as DesignTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

@Composable
fun AnimatedVisibilityScope.LoadingLabelContent(isVisibleState: MutableState<Boolean>) {
    // Arrangement.Center centres indicator and label as one group, so the indicator moves up when
    // the label is added.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(DesignTheme.colors.background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DotsProgressIndicator(modifier = Modifier)
        // The label only appears once the state has been switched on
        if (isVisibleState.value) {
            Text(
                text = stringResource(2131952481),
                color = DesignTheme.colors.onBackground,
                style = DesignTheme.typography.labelL
            )
        }
    }
}
