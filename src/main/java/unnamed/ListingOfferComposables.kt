package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import kotlinx.collections.immutable.ImmutableList

// The listing offer screen's pieces: its layout, the clinic card, the patients to pick, the
// loading container and the error dialog.

/** A patient of the offer, picked and unpicked by name. */
typealias PatientName = String

/**
 * The offer: back button, illustration, title and subtitle, the clinic and patients (content),
 * the selling points under their title, read more, then the sign button (disabled without
 * onSignButtonClicked) and the secondary button when given.
 */
@Composable
fun ListingOfferLayout(
    title: String,
    clinicName: String,
    onBackPressed: () -> Unit,
    description: String,
    sellingPoints: ImmutableList<String>,
    content: @Composable () -> Unit,
    subtitle: String,
    illustration: Int,
    onSignButtonClicked: (() -> Unit)?,
    buttonText: String,
    onReadMoreClicked: () -> Unit,
    modifier: Modifier = Modifier,
    secondaryButtonAction: (() -> Unit)? = null,
) {
    Column(modifier = modifier.fillMaxSize().padding(horizontal = AppTheme.spacing.medium)) {
        IconButton(onClick = onBackPressed) {
            Icon(Icons.Filled.ArrowBack, contentDescription = null)
        }
        Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            Image(painter = painterResource(illustration), contentDescription = clinicName)
            Text(text = title, style = AppTheme.typography.subtitle1)
            if (subtitle.isNotEmpty()) {
                Text(text = subtitle, style = AppTheme.typography.subtitle4)
            }
            content()
            if (description.isNotEmpty()) {
                Text(text = description, style = AppTheme.typography.subtitle2)
            }
            sellingPoints.forEach { Text(text = it, modifier = Modifier.padding(top = AppTheme.spacing.small)) }
            TextButton(onClick = onReadMoreClicked) {
                Text(text = stringResource(R.string.listing_action_read_more))
            }
        }
        AppButton(
            text = buttonText,
            onClick = { onSignButtonClicked?.invoke() },
            modifier = Modifier.fillMaxWidth(),
            enabled = onSignButtonClicked != null,
        )
        secondaryButtonAction?.let {
            TextButton(onClick = it, modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(R.string.listing_have_no_children_button))
            }
        }
    }
}

/**
 * The offered clinic by name; the change-clinic press shows only when onChangeClinic is given.
 */
@Composable
fun ClinicCard(clinicName: String, onChangeClinic: (() -> Unit)?, modifier: Modifier = Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(text = clinicName, modifier = Modifier.weight(1f), style = AppTheme.typography.subtitle1)
        onChangeClinic?.let {
            TextButton(onClick = it) { Text(text = stringResource(R.string.listing_change_clinic)) }
        }
    }
}

/**
 * The patients of the offer, each with its pick box when selectable, and the add-child press.
 */
@Composable
fun PatientList(
    patients: ImmutableList<SelectablePatient>,
    selectable: Boolean,
    onPatientClicked: (PatientName) -> Unit,
    onAddChild: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        patients.forEach { patient ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = selectable) { onPatientClicked(patient.patient.name) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (selectable) {
                    Checkbox(checked = patient.selected, onCheckedChange = { onPatientClicked(patient.patient.name) })
                }
                Text(text = patient.patient.name)
            }
        }
        TextButton(onClick = onAddChild) { Text(text = stringResource(R.string.listing_add_child)) }
    }
}

/**
 * The offer's error, if any; closing it closes the listing.
 */
@Composable
fun ListingOfferDialog(error: Throwable?, onCloseListing: () -> Unit) {
    if (error != null) {
        CommonDialog(
            dialogData = CommonDialogData(
                title = UiText.ResourceText(R.string.general_error),
                description = UiText.ResourceText(R.string.general_try_later_error),
            ),
            onDismissRequest = onCloseListing,
            onConfirmed = onCloseListing,
            descriptionContent = { Text(it) },
        )
    }
}
