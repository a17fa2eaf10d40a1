/*
 * Compose screens for editing a care address. AddressScreen reads the view model's state, turns
 * its loading state into a busy flag, a logged exception and per-field messages, and hands them to
 * addressForm. addressForm keeps its own editable copies of the fields and the chosen region, and
 * reports them back as a new CareAddress only when the done button is pressed; AddressScreen then
 * forwards that address to the view model as an UpdateAddress event. regionPicker maps between the
 * display names in a dropdown and Region values, and findError picks one field's message out of a
 * ValidationError state.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.hilt.navigation.compose.hiltViewModel
import se.elnefen.util.Region
import unnamed.UiState3.LoadingState as UiState

/**
 * Groups the address composables under one object; it holds no state of its own.
 */
object AddressScreens {
    /**
     * Shows the given region by its display name and reports a picked name back as its Region. The
     * caller owns the selected region, so a choice only appears once the caller stores it in
     * response to onRegionChange.
     */
    @Composable
    fun regionPicker(
        modifier: Modifier = Modifier,
        region: Region,
        onRegionChange: (Region) -> Unit = {},
        regions: List<Region> = emptyList(),
    ) {

        // A picked name is matched with first, which throws if no pair matches, and if two regions
        // resolve to the same display name the earlier one in regions is the one reported. For
        // example, with regions [A, B] named "North" and "South", picking "South" calls
        // onRegionChange(B).
        val context = LocalContext.current
        // Each display name is paired with its Region so that the name the dropdown reports maps
        // back to a Region; items below keep this same order.
        val regionsWithText =
            regions.map { region -> region.displayName().resolve(context) to region }
        // With fewer than two regions there is nothing to choose, so the dropdown is read-only and
        // disabled.
        ExposedDropdown(
            value = region.displayName().resolve(context),
            placeholder = "",
            onValueChange = { name ->
                val next = regionsWithText.first { it.first == name }.second
                onRegionChange(next)
            },
            label = stringResource(
                R.string.region_label,
            ),
            modifier = modifier,
            readOnly = regions.size < 2,
            enabled = regions.size > 1,
            items = regionsWithText.map { (name, _) -> name },
        )
    }

    // Returns the validation message reported for the given field, if any.
    fun UiState.findError(
        field: ErrorType,
    ): UiText? =
        (this as? UiState.ValidationError)?.errors?.firstOrNull { error ->
            error.type == field
        }?.errorMessage

    /**
     * Lays out the address, care-of, zip and city fields, the region picker and a done button in a
     * card. The error strings are shown exactly as given under their fields; the form does no
     * validation itself and submits whatever text is present.
     */
    @Composable
    fun addressForm(
        careAddress: CareAddress?,
        regions: List<Region> = emptyList(),
        isLoading: Boolean = false,
        error: Throwable? = null,
        addressError: String? = null,
        zipError: String? = null,
        cityError: String? = null,
        onDoneClicked: (CareAddress) -> Unit,
    ) {
        // Each field's state is seeded from careAddress only on first composition, because
        // remember has no keys, so a different careAddress passed in later does not replace what
        // the user has typed. A null careAddress starts every field empty.
        var address by remember {
            mutableStateOf(TextFieldValue(careAddress?.address.orEmpty()))
        }
        var zip by remember {
            mutableStateOf(TextFieldValue(careAddress?.zip.orEmpty()))
        }
        var city by remember {
            mutableStateOf(TextFieldValue(careAddress?.city.orEmpty()))
        }
        // Care-of is optional; an empty value is sent as null on submit, as the done button below
        // shows.
        var careOf by remember {
            mutableStateOf(TextFieldValue(careAddress?.careOf.orEmpty()))
        }
        // The !! requires Region.fromCode to return a region for the stored code, and also for a
        // null code when careAddress is null; otherwise composition throws a NullPointerException.
        var region by remember {
            mutableStateOf(Region.fromCode(careAddress?.regionCode)!!)
        }
        // Logging runs in the composition body, so it runs again on every recomposition while the
        // same error is passed in.
        error?.let { CommonUtils.logError(it, null) }

        // Each text field's Next action uses this focus manager to move focus down to the next
        // focusable item.
        val focusManager = LocalFocusManager.current
        // Padding, corner radius and colour come from composition locals, so the card takes
        // whatever values the surrounding theme provides.
        Surface(
            modifier = Modifier
                .wrapContentHeight(Alignment.Top)
                .padding(LocalCardTheme.current.padding),
            shape = RoundedCornerShape(LocalCardTheme.current.cornerRadius),
            color = LocalSurfaceColors.current.surface,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppTheme.dimens.contentPadding),
            ) {

                createMaterialOutlinedTextField(
                    text = address,
                    label = stringResource(
                        R.string.address_label,
                    ),
                    error = addressError,
                    onTextChange = { address = it },
                    modifier = Modifier.fillMaxWidth(),
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Sentences,
                        imeAction = ImeAction.Next,
                    ),
                    keyboardActions = KeyboardActions(
                        onNext = { focusManager.moveFocus(FocusDirection.Down) },
                    ),
                )

                Spacer(Modifier.height(AppTheme.dimens.fieldSpacing))

                // Care-of is the only text field given no error argument, so no message can be
                // shown under it.
                createMaterialOutlinedTextField(
                    text = careOf,
                    label = stringResource(
                        R.string.care_of_label,
                    ),
                    onTextChange = { careOf = it },
                    modifier = Modifier.fillMaxWidth(),
                    keyboardOptions = KeyboardOptions(
                        imeAction = ImeAction.Next,
                    ),
                    keyboardActions = KeyboardActions(
                        onNext = { focusManager.moveFocus(FocusDirection.Down) },
                    ),
                )

                Spacer(Modifier.height(AppTheme.dimens.fieldSpacing))

                // The number keyboard only changes which keyboard is offered; the field still
                // accepts any text, so the zip is not checked to be numeric here.
                createMaterialOutlinedTextField(
                    text = zip,
                    label = stringResource(
                        R.string.zip_label,
                    ),
                    error = zipError,
                    onTextChange = { zip = it },
                    modifier = Modifier.fillMaxWidth(),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Next,
                    ),
                    keyboardActions = KeyboardActions(
                        onNext = { focusManager.moveFocus(FocusDirection.Down) },
                    ),
                )

                Spacer(Modifier.height(AppTheme.dimens.fieldSpacing))

                // City is the last text field but still asks for Next, which moves focus down to
                // whatever focusable item follows rather than closing the keyboard.
                createMaterialOutlinedTextField(
                    text = city,
                    label = stringResource(
                        R.string.city_label,
                    ),
                    error = cityError,
                    onTextChange = { city = it },
                    modifier = Modifier.fillMaxWidth(),
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Words,
                        imeAction = ImeAction.Next,
                    ),
                    keyboardActions = KeyboardActions(
                        onNext = { focusManager.moveFocus(FocusDirection.Down) },
                    ),
                )

                Spacer(Modifier.height(AppTheme.dimens.fieldSpacing))

                // The picker takes the remaining width through weight(1f), leaving the fixed-size
                // box beside it at its set size.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    regionPicker(
                        modifier = Modifier.weight(1f),
                        region = region,
                        onRegionChange = { region = it },
                        regions = regions,
                    )

                    Spacer(Modifier.width(AppTheme.dimens.itemSpacing))

                    // A square box of the icon button's size keeps the row's layout the same
                    // whether the spinner or the button is shown.
                    Box(
                        modifier = Modifier.size(AppTheme.dimens.iconButtonSize, AppTheme.dimens.iconButtonSize),
                    ) {
                        // While loading, the button is replaced by a spinner, so no further
                        // submission can be made until the state leaves Loading.
                        if (isLoading) {
                            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                        } else {
                            // On click, the current text of each field and the selected region's
                            // code are packed into a new CareAddress. For example, address "Main
                            // St 1", care-of "" and zip "12345" give careOf = null, with the other
                            // values passed on unchanged.
                            IconButton(
                                onClick = {
                                    onDoneClicked(
                                        CareAddress(
                                            address = address.text,
                                            zip = zip.text,
                                            city = city.text,
                                            careOf = careOf.text.takeIf { it.isNotEmpty() },
                                            regionCode = region.code,
                                        ),
                                    )
                                },
                                modifier = Modifier
                                    .size(AppTheme.dimens.iconButtonSize)
                                    .clip(CircleShape)
                                    .background(AppTheme.colors.buttonBackground, RectangleShape),
                            ) {
                                Icon(imageVector = Icons.Default.Done, contentDescription = null)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Takes its view model from Hilt by default; a caller can pass its own instead.
     */
    @Composable
    fun AddressScreen(viewModel: AddressDialogViewModel = hiltViewModel()) {
        // uiState is read once per composition, and every argument below is derived from this one
        // value.
        val uiState = viewModel.uiState.value
        // The context turns each UiText message into a plain string before it reaches the form,
        // which only accepts strings.
        val context = LocalContext.current

        // Each error parameter is derived from the one loadingState. An exception is passed only
        // in the Error state and field messages only in the ValidationError state, so leaving
        // that state clears them.
        addressForm(
            careAddress = uiState.address,
            regions = uiState.supportedRegions,
            isLoading = uiState.loadingState is UiState.Loading,
            error = (uiState.loadingState as? UiState.Error)?.error,
            addressError = uiState.loadingState.findError(ErrorType.ADDRESS)?.resolve(
                context,
            ),
            zipError = uiState.loadingState.findError(ErrorType.ZIP_CODE)?.resolve(
                context,
            ),
            cityError = uiState.loadingState.findError(ErrorType.CITY)?.resolve(
                context,
            ),
            onDoneClicked = { newAddress ->
                viewModel.onAction(AddressDialogViewModel.AddressEvent.UpdateAddress(newAddress))
            },
        )
    }
}

/**
 * An outlined text field under its label; a non-null error marks the field as in error and shows
 * under it.
 */
@Composable
private fun createMaterialOutlinedTextField(
    text: TextFieldValue,
    label: String,
    onTextChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    error: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) = Column {
    // isError only changes the field's look; the message itself is the Text below it.
    OutlinedTextField(
        value = text,
        onValueChange = onTextChange,
        modifier = modifier,
        label = { Text(label) },
        isError = error != null,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
    )
    // With no error, nothing is added under the field, so its height in the Column stays the same.
    if (error != null) {
        Text(text = error, color = MaterialTheme.colors.error, style = MaterialTheme.typography.caption)
    }
}
