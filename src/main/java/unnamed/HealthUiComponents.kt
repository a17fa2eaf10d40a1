/*
 * Compose UI for a health section. MyHealthScreen collects the view model's navigation events
 * through ViewEventCollector, paints the screen background and renders BottomActions. Each of
 * BottomActions' three callbacks sends one action to the view model: prescriptions, vaccinations
 * or timeline. BottomActions places BottomActionsContent in a Scaffold with the health top bar.
 * IconLabelRow and ActionButton are small clickable building blocks themed from AppTheme.
 */
package unnamed

import androidx.compose.material.Text
import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

@Composable
fun BottomActions(
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onTertiaryClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val theme = LocalColors.current
    Scaffold(
        modifier = modifier,
        topBar = { MyHealthTopBar() },
        backgroundColor = theme.background
    ) { innerPadding ->
        BottomActionsContent(
            onPrimaryClick = onPrimaryClick,
            onSecondaryClick = onSecondaryClick,
            onTertiaryClick = onTertiaryClick
        )(innerPadding)
    }
}

@Composable
fun IconLabelRow(
    text: String,
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    val dimens = AppTheme.dimens
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = dimens.itemMinHeight)
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        androidx.compose.material.Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.padding(start = dimens.spacing).size(dimens.iconSize),
            tint = AppTheme.colors.iconTint
        )
        Text(
            text = text,
            style = AppTheme.typography.bodyM,
            modifier = Modifier.padding(start = dimens.textStartPadding).weight(1f)
        )
    }
}

@Composable
fun MyHealthScreen(
    modifier: Modifier = Modifier,
    navigator: AppNavigator2 = rememberAppNavigator(),
    viewModel: MyHealthViewModel = hiltViewModel(),
) {
    // Keyed on the view model, so collection starts once and restarts only if a different view
    // model instance is supplied. It is cancelled when the screen leaves composition.
    LaunchedEffect(viewModel) {
        viewModel.navigation.collect(ViewEventCollector(navigator))
    }

    val theme = LocalColors.current
    ScreenBackground(color = theme.screenBackground)
    
    BottomActions(
        modifier = modifier,
        onPrimaryClick = { viewModel.handleAction(MyHealthViewModel.Action.MyPrescriptionsClicked) },
        onSecondaryClick = { viewModel.handleAction(MyHealthViewModel.Action.VaccinationsClicked) },
        onTertiaryClick = { viewModel.handleAction(MyHealthViewModel.Action.TimelineClicked) },
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ActionButton(
    text: String,
    @DrawableRes iconRes: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // At least 120dp tall regardless of content, so cards in a group line up even with short
    // titles.
    Card(onClick = onClick, modifier = modifier.heightIn(min = 120.dp)) {
        IconTitleContent(iconRes, text)
    }
}

// The hosting activity's navigator (rememberNavigator: its entry point, once per activity).
@Composable
private fun rememberAppNavigator(): AppNavigator2 = rememberNavigator()
