/*
 * Builds a Compose screen where the user picks patient profiles for a clinic and passes them on.
 * ProfileSelectionScreen connects to ProfileSelectionViewModel: it sends LoadData on each
 * ON_START, reads uiState into ProfileSelectionContent, and turns one-off effects into navigation
 * callbacks. ProfileSelectionContent shows a loading container until patients arrive, then hands
 * the list and a shared selection state to PatientListSection. Load failures reported in the state
 * appear as dialogs over the content, and each dismissal is sent back to the view model as an
 * action.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Checkbox
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.collectLatest
import se.elnefen.clinic.service.models.PatientType
import unnamed.ProfileSelectionViewModel.ProfileSelectionAction
import unnamed.ProfileSelectionViewModel.ProfileSelectionEffect

/**
 * Draws one patient as a card row: an icon chosen by patient type, the name filling the middle,
 * and an optional checkbox at the end. It keeps no selection state of its own, because checked
 * comes from the caller and every toggle only goes out through onCheckboxChecked. The box
 * therefore changes only when the caller recomposes it with a new checked value.
 */
@Composable
fun PatientCheckBox(
    type: PatientType,
    name: String,
    checked: Boolean,
    showCheckbox: Boolean,
    onCheckboxChecked: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // Read once from the composition local and used for the card's height, bottom gap, corner
    // radius and elevation, while the inner row reads AppTheme.dimensions instead.
    val dimens = DimensionLocal.current

    Surface(
        modifier = modifier.height(dimens.screenPadding)
            .padding(bottom = dimens.rowGap),
        shape = RoundedCornerShape(dimens.cardPadding),
        elevation = dimens.cardElevation
    ) {
        Row(
            modifier = Modifier.padding(AppTheme.dimensions.cardPadding),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(
                    when (type) {
                        // The when is used as a value with no else branch, so it must cover every
                        // PatientType case; adding a type will not compile until it gets an icon
                        // here.
                        PatientType.Child -> R.drawable.ic_child_profile
                        PatientType.Adult -> R.drawable.ic_profile
                    }
                ),
                contentDescription = null,
                modifier = Modifier.size(AppTheme.dimensions.iconSize)
            )
            // weight(1f) gives the name all width left after the icon and checkbox, which pushes
            // the checkbox to the row's end.
            Text(
                text = name,
                modifier = Modifier.weight(1f).padding(horizontal = AppTheme.dimensions.spacing),
                color = AppTheme.colors.text,
                style = AppTheme.typography.body
            )
            // When this is false the row shows only the icon and name, and the patient cannot be
            // toggled from this row.
            if (showCheckbox) {
                Checkbox(
                    checked = checked,
                    onCheckedChange = {
                        onCheckboxChecked(it)
                    },
                    modifier = Modifier.size(AppTheme.dimensions.iconSize).semantics {
                        // Uses the patient's name as the checkbox description, so accessibility
                        // services say which patient the box belongs to.
                        contentDescription = name
                    }
                )
            }
        }
    }
}

@Composable
fun ProfileSelectionContent(
    clinicName: String?,
    clinicId: String?,
    patients: ImmutableList<PatientData>?,
    preselectionIds: ImmutableList<String>,
    isSigning: Boolean,
    onBackPressed: () -> Unit,
    onAddChildProfile: () -> Unit,
    onSignProfiles: (clinicId: String, patients: List<PatientData>) -> Unit,
    modifier: Modifier = Modifier
) {
    // remember has no keys, so the set is built from preselectionIds only on first composition and
    // later preselection changes are ignored. toSet also removes duplicates, so ["a","a","b"]
    // becomes {"a","b"}. The same state object is passed down, so PatientListSection's edits to it
    // survive recomposition here.
    val selectedPatientIds = remember { mutableStateOf(preselectionIds.toSet()) }

    // A null patients list means loading and shows the container's loading state. The let block
    // then renders the list section only once patients is non-null, and an empty list still counts
    // as loaded.
    Scaffold(
        modifier = modifier,
        backgroundColor = LocalColors.current.background,
        topBar = {
            TopAppBar(
                title = { Text("") },
                modifier = Modifier.padding(top = DimensionLocal.current.toolbarTopPadding),
                navigationIcon = {
                    IconButton(onClick = onBackPressed) {
                        Icon(Icons.Default.ArrowBack, contentDescription = null)
                    }
                },
                backgroundColor = LocalColors.current.background
            )
        }
    ) { padding ->
        LoadingContainer(
            modifier = Modifier.fillMaxSize(),
            isLoading = patients == null
        ) { patients?.let { loadedPatients ->
            PatientListSection(
                innerModifier = Modifier,
                patients = loadedPatients,
                submitError = clinicId,
                isSubmitting = isSigning,
                onPatientContinue = onSignProfiles,
                title = clinicName,
                onAddPatient = onAddChildProfile,
                selectedPatientIds = selectedPatientIds,
                innerPadding = padding
            )
        } }
    }
}

@Composable
internal fun ProfileSelectionScreen(
    preselection: ImmutableList<String>,
    onBackPressed: () -> Unit,
    onEnlistPatients: (clinicId: String, patients: List<String>) -> Unit,
    onAddChildProfile: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ProfileSelectionViewModel = hiltViewModel()
) {
    // Only sends an action to the view model. Navigation to the caller happens later, when the
    // view model emits a SignProfiles effect.
    val onSignProfiles: (clinicId: String, patients: List<PatientData>) -> Unit = { clinicId, patients ->
        viewModel.handleAction(ProfileSelectionAction.SignProfiles(clinicId, patients))
    }

    // Runs on every ON_START, not just the first, so the data reloads when the user comes back
    // from another screen such as adding a child profile.
    LifecycleEventEffect(Lifecycle.Event.ON_START) {
        viewModel.handleAction(ProfileSelectionAction.LoadData)
    }

    // Keyed on the view model, so collection starts once and restarts only if a different instance
    // is supplied.
    LaunchedEffect(viewModel) {
        viewModel.effects.collectLatest {
            // For signing, the caller receives only the patient ids, mapped from the effect's
            // PatientData list.
            when (it) {
                is ProfileSelectionEffect.AddChildProfile -> onAddChildProfile()
                is ProfileSelectionEffect.SignProfiles -> onEnlistPatients(it.clinicId, it.patients.map { it.id })
            }
        }
    }

    // Sends system back presses to the same callback as the toolbar arrow.
    BackHandler(onBack = { onBackPressed() })

    // Every field below is read from this one State, so any uiState emission recomposes the
    // content and both dialogs.
    val state = viewModel.uiState.collectAsState()
    ProfileSelectionContent(
        clinicName = state.value.profilesClinicData?.clinicName,
        clinicId = state.value.profilesClinicData?.clinicId,
        patients = state.value.profilesClinicData?.patients,
        preselectionIds = preselection,
        isSigning = state.value.signingLoading,
        onBackPressed = onBackPressed,
        onAddChildProfile = {
            viewModel.handleAction(ProfileSelectionAction.AddChildProfile)
        },
        onSignProfiles = onSignProfiles,
        modifier = modifier
    )
    // The dialog stays visible as long as loadingClinicException is non-null. Tapping outside and
    // pressing the button send the same dismiss action.
    state.value.loadingClinicException?.let {
        AlertDialog(
            onDismissRequest = {
                viewModel.handleAction(ProfileSelectionAction.DismissLoadingClinicDialog)
            },
            buttons = {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    TextButton(onClick = {
                        viewModel.handleAction(ProfileSelectionAction.DismissLoadingClinicDialog)
                    }) { Text("")}
                }
            },
            title = { Text("") },
            text = { Text("") }
        )

    }
    // This check is separate from the clinic dialog, so both dialogs can be shown at the same
    // time.
    state.value.loadingProfilesException?.let {
        AlertDialog(
            onDismissRequest = {
                viewModel.handleAction(ProfileSelectionAction.DismissLoadingProfilesDialog)
            },
            buttons = {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    TextButton(onClick = {
                        viewModel.handleAction(ProfileSelectionAction.DismissLoadingProfilesDialog)
                    }) { Text("")}
                }
            },
            title = { Text("") },
            text = { Text("") }
        )
    }

}
