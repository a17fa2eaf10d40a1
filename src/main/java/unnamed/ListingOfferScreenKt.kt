/*
 * Builds the listing offer screen: ListingOfferScreen asks the view model to load data, collects
 * its events, and turns user actions into view model actions, most of them tagged with the origin.
 * ListingOfferContent maps the presentation's listing state to a title, an icon, button texts, an
 * optional secondary button and a body for that state, and keeps the locally picked patient names
 * in remembered state. When the user signs, the picks are written back as selected flags on a copy
 * of the listing state, which the screen sends to the view model. PatientSection and ClinicSection
 * draw the clinic card and, where allowed, the patient list.
 */
package unnamed

import androidx.compose.material.Text
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import dagger.hilt.android.EntryPointAccessors
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import se.elnefen.listing.enlist.offer.analytics.ListingOfferOrigin

@Composable
fun ListingOfferContent(
  presentation: ListingOfferViewModel.Presentation,
  onBackPressed: () -> Unit,
  onChangeClinic: () -> Unit,
  onAddChild: () -> Unit,
  onSignButtonClicked: (ListingMethod, ListingOfferViewModel.ListingState?) -> Unit,
  onReadMoreClicked: () -> Unit,
  onSecondaryButton: () -> Unit,
  modifier: Modifier = Modifier,
) {

  // Patients currently picked for listing, seeded once from the initial state
  val name = remember {
    // No keys, so later presentation changes never reseed the picks. Every patient name in a
    // AdultAndChildren or Children state starts picked, and other states hold null.
    mutableStateOf(
      when (val state = presentation.listingState) {
        is ListingOfferViewModel.ListingState.AdultAndChildren -> state.patients.map { it.patient.name }
        is ListingOfferViewModel.ListingState.Children -> state.patients.map { it.patient.name }
        else -> null
      }
    )
  }
  val title = stringResource(presentation.listingState.titleRes)
  // Holds the titles of the selling points, handed to the layout in the position after the selling
  // points title.
  val patients = presentation.sellingPoints.map { it.title }.toImmutableList()
  val state = presentation.listingState
  val subtitle = ""
  // True only for AdultAndChildren, which takes the first branch below.
  val allPatients = state is ListingOfferViewModel.ListingState.AdultAndChildren
  val onSignButtonClickedTriplet: (() -> Unit)? = if (allPatients) {
    // For AdultAndChildren, an empty pick list drops the method, so the sign button gets a null callback.
    // A null list keeps the method.
    val method = presentation.signOption?.takeIf { name.value?.isEmpty() != true }
    if (method == null) {
      null
    } else {
      // Keyed on the callback, method and presentation so a new lambda is built when any of them
      // changes; the picks are read from state at click time, so they stay current without being a
      // key.
      remember(onSignButtonClicked, method, presentation) {
        {
          val listingState = presentation.listingState as ListingOfferViewModel.ListingState.AdultAndChildren
          // Each patient is marked selected only if its name is among the picks, and null picks
          // count as empty. Example: patients A and B with picks [B] give A unselected and B
          // selected.
          val updatedPatients = listingState.patients.map { patient ->
            patient.copy(selected = (name.value ?: emptyList()).contains(patient.patient.name))
          }.toImmutableList()
          onSignButtonClicked(method, listingState.copy(patients = updatedPatients))
        }
      }
    }
  } else if (state is ListingOfferViewModel.ListingState.Children) {
    // For Children, this keeps the method whether or not anything is picked, so only a null
    // presentation.method disables the button.
    val method = presentation.signOption?.takeIf { name.value?.size == 0 || name.value?.isEmpty() != true }
    if (method == null) {
      null
    } else {
      remember(onSignButtonClicked, method, presentation) {
        {
          val listingState = presentation.listingState as ListingOfferViewModel.ListingState.Children
          val updatedPatients = listingState.patients.map { patient ->
            patient.copy(selected = (name.value ?: emptyList()).contains(patient.patient.name))
          }.toImmutableList()
          onSignButtonClicked(method, listingState.copy(patients = updatedPatients))
        }
      }
    }
  } else {
    val method = presentation.signOption
    if (method == null) {
      null
    } else {
      // Other states send a null listing state, so the screen's sign handler falls back to
      // presentation.listingState.
      remember(onSignButtonClicked, method) {
        { onSignButtonClicked(method, null) }
      }
    }
  }
  val buttonText = stringResource(state.buttonRes)
  // As an expression with no else branch, this must list every state. Only ListedAdult
  // gets a secondary button.
  val secondaryButtonAction = when (state) {
    is ListingOfferViewModel.ListingState.ListedAdult -> onSecondaryButton
    is ListingOfferViewModel.ListingState.Adult,
    is ListingOfferViewModel.ListingState.Children,
    is ListingOfferViewModel.ListingState.AdultAndChildren,
    is ListingOfferViewModel.ListingState.Empty -> null
  }

  // The body lambda below re-reads presentation.listingState and draws a different section for
  // each state.
  ListingOfferLayout(
    title,
    presentation.clinicName,
    onBackPressed,
    presentation.sellingPointsTitle,
    patients,
    {
      when (val current = presentation.listingState) {
        is ListingOfferViewModel.ListingState.Adult -> {
          // The Adult state gets only the clinic card through ClinicSection, with no patient list.
          ClinicSection(
            presentation.clinicName,
            onChangeClinic,
            Modifier.fillMaxWidth().padding(vertical = AppTheme.spacing.medium),
          )
        }
        is ListingOfferViewModel.ListingState.Children -> {
          // Remembered without keys; this is enough because the lambda only touches the remembered
          // name state, which is the same object on every recomposition.
          val onPatientClicked: (PatientName) -> Unit = remember {
            { patient ->
              val selected = name.value.orEmpty()
              // Tapping toggles one name: with picks [A, B], tapping A gives [B] and tapping C
              // gives [A, B, C]. Null picks count as empty, so the first tap gives a one-name
              // list.
              name.value = if (patient in selected) selected - patient else selected + patient
            }
          }
          // The sign option is passed on so that PatientSection can hide the patient list and the
          // clinic change for Manual1177.
          PatientSection(
            presentation.clinicName,
            presentation.signOption,
            current.patients.toImmutableList(),
            onChangeClinic,
            onPatientClicked,
            onAddChild,
          )
        }
        is ListingOfferViewModel.ListingState.ListedAdult -> {
          // ListedAdult shows only the clinic card; its extra action comes from the secondary
          // button set above.
          ClinicCard(
            presentation.clinicName,
            onChangeClinic,
            Modifier.fillMaxWidth().padding(vertical = AppTheme.spacing.medium),
          )
        }
        is ListingOfferViewModel.ListingState.AdultAndChildren -> {
          Column {
            ClinicCard(
              presentation.clinicName,
              onChangeClinic,
              Modifier.fillMaxWidth().padding(vertical = AppTheme.spacing.medium),
            )
            Text(
              stringResource(2131952121),
              Modifier.padding(vertical = AppTheme.spacing.small),
              style = AppTheme.typography.body,
            )
            val onPatientClicked: (PatientName) -> Unit = remember {
              { patient ->
                val selected = name.value.orEmpty()
                name.value = if (patient in selected) selected - patient else selected + patient
              }
            }
            // The second argument is always true here, whereas PatientSection passes it only when
            // there is more than one patient.
            PatientList(current.patients.toImmutableList(), true, onPatientClicked, onAddChild)
          }
        }
        is ListingOfferViewModel.ListingState.Empty -> Unit
      }
    },
    subtitle,
    state.iconRes,
    onSignButtonClickedTriplet,
    buttonText,
    onReadMoreClicked,
    modifier,
    secondaryButtonAction,
  )
}

@Composable
fun PatientSection(
  clinicName: String,
  method: ListingMethod?,
  patients: ImmutableList<SelectablePatient>,
  onChangeClinic: () -> Unit,
  onPatientClicked: (PatientName) -> Unit,
  onAddChild: () -> Unit,
) {
  // Manual listing neither allows changing clinic nor picking patients
  val shouldShowAddChildButton = method != ListingMethod.Manual1177

  Column {
    ClinicCard(
      clinicName,
      if (shouldShowAddChildButton) onChangeClinic else null,
      Modifier.fillMaxWidth().padding(vertical = AppTheme.spacing.medium),
    )
    if (shouldShowAddChildButton) {
      Spacer(Modifier.height(AppTheme.spacing.large))
      // The spacer and the list appear only when the method is not Manual1177.
      PatientList(
        patients,
        patients.size > 1,
        onPatientClicked,
        onAddChild,
        Modifier.padding(vertical = AppTheme.spacing.medium),
      )
    }
  }
}

/**
 * Connects the view model to ListingOfferContent: every callback becomes a handleAction call, and
 * view model events come back through ListingOfferEffectsCollector to the navigation callbacks.
 */
@Composable
fun ListingOfferScreen(
  origin: ListingOfferOrigin,
  onOfferAccepted: (clinicCode: String, patients: ImmutableList<String>, method: ListingMethod?) -> Unit,
  onCloseListing: () -> Unit,
  onChangeClinic: () -> Unit,
  onNoClinicsInRegion: () -> Unit,
  onReadMoreClicked: (origin: String) -> Unit,
  navigateToAddChildren: () -> Unit,
  modifier: Modifier = Modifier,
  viewModel: ListingOfferViewModel = hiltViewModel(),
  // Resolved from the hosting activity's entry point
  navigator: AppNavigator2 = run {
    // Walks the ContextWrapper chain from the composition's context until it reaches an Activity.
    // A context that is already an Activity skips the loop, and reaching a non-wrapper sets the
    // context to null, which makes the next line throw.
    var context: Context? = LocalContext.current
    if (context != null && context !is Activity) {
      while (true) {
        if (context !is ContextWrapper) {
          context = null
          break
        }
        if (context is Activity) {
          break
        }
        context = context.baseContext
      }
    }
    val activity = context as Activity? ?: throw IllegalStateException()
    // Keyed on the activity, so the entry point lookup runs once per activity rather than on each
    // recomposition.
    remember(activity) {
      val injected =
        EntryPointAccessors.fromActivity(activity, NavigatorEntryPoint::class.java).navigator()
      // The entry point's navigator is cast only after this check, so a navigator of another type
      // fails here with a message naming its type.
      if (injected !is AppNavigator2) {
        throw IllegalStateException("Type of injected navigator $injected is not ${AppNavigator2::class}")
      }
      injected
    }
  },
) {

  // Sends LoadViewData once each time this view model instance enters composition; there is
  // nothing to undo on dispose.
  DisposableEffect(viewModel) {
    viewModel.handleAction(ListingOfferViewModel.Action.LoadViewData)
    onDispose { }
  }

  // Collection runs for as long as the screen stays in composition and restarts if the view model
  // instance changes.
  LaunchedEffect(viewModel) {
    ListingOfferEffectsCollector(
      viewModel = viewModel,
      onCloseListing = onCloseListing,
      onOfferAccepted = onOfferAccepted,
      onReadMoreClicked = onReadMoreClicked,
      onChangeClinic = onChangeClinic,
      navigateToAddChildren = navigateToAddChildren,
      onNoClinicsInRegion = onNoClinicsInRegion,
      navigator = navigator,
    )
  }

  val uiState by viewModel.uiState.collectAsState()

  BackHandler {
    // Uses the current ui state, so while nothing is loaded the clinic id sent is null, unlike the
    // in-content back button, which always has a loaded presentation.
    viewModel.handleAction(ListingOfferViewModel.Action.BackPressed(uiState.presentation?.clinicId, origin))
  }

  LoadableContent(modifier.fillMaxSize(), data = uiState.presentation) { _, presentation ->
    ListingOfferContent(
      presentation = presentation,
      onBackPressed = {
        viewModel.handleAction(ListingOfferViewModel.Action.BackPressed(presentation.clinicId, origin))
      },
      onChangeClinic = { viewModel.handleAction(ListingOfferViewModel.Action.ChangeClinicClicked(origin)) },
      onAddChild = { viewModel.handleAction(ListingOfferViewModel.Action.AddChildren(origin)) },
      onSignButtonClicked = { method, state ->
        viewModel.handleAction(
          ListingOfferViewModel.Action.SignButtonClicked(origin, presentation.clinicId, state ?: presentation.listingState, method)
        )
      },
      onReadMoreClicked = { viewModel.handleAction(ListingOfferViewModel.Action.ReadMoreClicked) },
      onSecondaryButton = { viewModel.handleAction(ListingOfferViewModel.Action.HasNoChildrenSelected) },
    )
  }

  // Drawn after the content, with onCloseListing handed to the dialog together with the current
  // error.
  ListingOfferDialog(uiState.error, onCloseListing)
}

/**
 * A plain pass-through to ClinicCard that always supplies the clinic change callback, used for the
 * Adult state.
 */
@Composable
fun ClinicSection(
  clinicName: String,
  onChangeClinic: () -> Unit,
  modifier: Modifier = Modifier,
) {
  ClinicCard(clinicName, onChangeClinic, modifier)
}
