/*
 * Shows an upper-cased title: the symptoms string for the skin-mole urgent care action and
 * my_symptoms for every other action. It uses the theme's primary text colour and nav bar title
 * style.
 */
package unnamed

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun UpperCaseLabel(state: UrgentCareState) {
    val title =
        stringResource(
            if (state.actionType == UrgentCareActionType.URGENT_CARE_SKIN_MOLE) R.string.symptoms else R.string.my_symptoms,
        ).uppercase()

    Text(
        text = title,
        color = ColorKey.colorScheme.current.textPrimary,
        style = LocalPatientTextStyles.current.navBarTitle,
    )
}
