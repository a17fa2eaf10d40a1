/*
 * Renders a scrollable patient picker above a full-width continue button. The first adult in
 * patients is listed first with an other-profiles label, followed by every child and then an add
 * icon; patients of other types are not shown. Checkbox taps toggle ids in the caller-owned
 * selectedPatientIds state, which recomposes both the list and the button. The button is enabled
 * only when something is selected, submitError is non-null and no submit is running; a click
 * passes submitError and the selected patients to onPatientContinue.
 */
package unnamed

import androidx.compose.material.Text
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import se.elnefen.clinic.service.models.PatientType

@Composable
fun PatientListSection(
    innerModifier: Modifier,
    patients: List<PatientData>,
    selectedPatientIds: MutableState<Set<String>>,
    isSubmitting: Boolean,
    submitError: String?,
    title: String?,
    onAddPatient: () -> Unit,
    onPatientContinue: (String, List<PatientData>) -> Unit,
    innerPadding: PaddingValues
) {
    // innerPadding is applied first, then the theme's horizontal padding inside it.
    Column(
        modifier = innerModifier
            .padding(paddingValues = innerPadding)
            .padding(horizontal = AppTheme.dimens.horizontalPadding),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        // weight(1f) comes before verticalScroll, so the list scrolls inside whatever height the
        // button leaves and the button stays at the bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(vertical = AppTheme.dimens.verticalPadding)
        ) {
            // A null title is formatted into the string resource as an empty string.
            Text(
                text = stringResource(R.string.title_select_patient, title ?: ""),
                modifier = Modifier.padding(bottom = AppTheme.dimens.verticalPadding),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.heading2
            )

            Divider(modifier = Modifier.padding(bottom = AppTheme.dimens.sectionSpacing))

            // firstOrNull means only one adult is listed even if several are present; any further
            // adults never appear.
            Column {
                // Show adult profile first if available
                patients.firstOrNull { it.type == PatientType.Adult }?.let { adult ->
                    PatientCheckBox(
                        type = adult.type,
                        name = adult.name,
                        checked = selectedPatientIds.value.contains(adult.id),
                        showCheckbox = true,
                        onCheckboxChecked = {
                            selectedPatientIds.value = selectedPatientIds.value.toggle(adult.id)
                        }
                    )
                    // The label lives inside the adult's let block, so when there is no adult the
                    // children appear without it.
                    Text(
                        text = stringResource(R.string.text_other_profiles),
                        modifier = Modifier.padding(
                            top = AppTheme.dimens.innerSpacing,
                            bottom = AppTheme.dimens.groupSpacing
                        ),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.labelL
                    )
                }

                // Show child profiles
                patients.filter { it.type == PatientType.Child }.forEach { child ->
                    PatientCheckBox(
                        type = child.type,
                        name = child.name,
                        checked = selectedPatientIds.value.contains(child.id),
                        showCheckbox = true,
                        onCheckboxChecked = {
                            selectedPatientIds.value = selectedPatientIds.value.toggle(child.id)
                        }
                    )
                    // A spacer follows every child, including the last, and the group spacer below
                    // adds to it.
                    Spacer(modifier = Modifier.height(AppTheme.dimens.itemSpacing))
                }

                Spacer(modifier = Modifier.height(AppTheme.dimens.groupSpacing))
                // onAddPatient only signals the caller; a new patient shows up once the caller
                // passes an updated patients list.
                ClickableIcon(
                    modifier = Modifier.padding(bottom = AppTheme.dimens.groupSpacing),
                    onClick = onAddPatient
                )
            }
        }

        // Example: one patient selected, submitError "x" and isSubmitting false give true. While
        // submitting it turns false, so the loading button is also disabled.
        val isError = selectedPatientIds.value.isNotEmpty() &&
                submitError != null &&
                !isSubmitting

        // Button colors animate between their enabled and disabled values
        val containerColor = animateColorAsState(
            targetValue = ButtonDefaults.buttonColors().backgroundColor(isError).value,
            animationSpec = tween(),
            label = ""
        )
        val contentColor = animateColorAsState(
            targetValue = ButtonDefaults.buttonColors().contentColor(isError).value,
            animationSpec = tween(),
            label = ""
        )
        // The animated colors fill both the enabled and disabled slots, so toggling enabled
        // changes color only through the animation.
        val colors = ButtonDefaults.buttonColors(
            containerColor.value,
            contentColor.value,
            containerColor.value,
            contentColor.value
        )

        // enabled follows isError, the same flag that drives the animated colors.
        AppButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.dimens.sectionSpacing, bottom = AppTheme.dimens.bottomPadding)
                .heightIn(min = AppTheme.dimens.buttonMinHeight),
            colors = colors,
            isLoading = isSubmitting,
            enabled = isError,
            horizontalPadding = AppTheme.dimens.sectionSpacing,
            verticalPadding = AppTheme.dimens.innerSpacing,
            text = stringResource(R.string.continue_button),
            maxLines = 1,
            onClick = {
                if (submitError != null) {
                    // The null check narrows the String? parameter for the call. The filter keeps
                    // patients' list order and drops selected ids that are no longer in patients.
                    onPatientContinue(
                        submitError,
                        patients.filter { selectedPatientIds.value.contains(it.id) }
                    )
                }
            }
        )
    }
}

/** The set with the item removed when it holds it, else added. */
private fun <T> Set<T>.toggle(item: T): Set<T> = if (item in this) this - item else this + item
