package unnamed

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import androidx.lifecycle.Lifecycle

/**
 * Simple dropdown menu component that displays a text field with a dropdown menu
 *
 * @param value The initially selected value shown in the text field
 * @param onValueChange The function that receives the selected option
 * @param placeholder The placeholder to show when no selection has been done
 * @param items The list of strings that represent the dropdown menu items
 * @param modifier The modifier applied to the dropdown box
 * @param colors The colors of the text field
 * @param selectedColor The container color of the selected item
 * @param label The text to use as the label of the dropdown
 * @param supportingText The text to show under the dropdown to give more info to the user
 * @param readOnly Whether the menu is kept from opening
 * @param showTrailingIcon Whether the arrow icon is shown in the text field
 * @param enabled Whether the dropdown is enabled
 */
@Composable
fun ExposedDropdown(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    items: List<String>,
    modifier: Modifier = Modifier,
    colors: LabeledTextFieldColors = LabeledTextFieldDefaults.colors(),
    selectedColor: Color = MaterialTheme.colorScheme.secondaryContainer,
    label: String? = null,
    supportingText: String? = null,
    readOnly: Boolean = false,
    showTrailingIcon: Boolean = true,
    enabled: Boolean = true
) {
    // Always uses the exposed dropdown type; the other menu style is reachable only through
    // ExposedDropdownContent.
    ExposedDropdownContent(
        value,
        onValueChange,
        placeholder,
        items,
        modifier,
        colors,
        selectedColor,
        label,
        supportingText,
        readOnly,
        showTrailingIcon,
        enabled,
        type = DropdownMenuType.EXPOSED_DROPDOWN
    )
}

/**
 * The content function handling the dropdown menu
 * This handles the content that makes it a dropdown
 *
 * @param value The initially selected value shown in the text field
 * @param onValueChange The function that receives the selected option
 * @param placeholder The placeholder to show when no selection has been done
 * @param items The list of strings that represent the dropdown menu items
 * @param modifier The modifier applied to the dropdown box
 * @param colors The colors of the text field
 * @param selectedColor The container color of the selected item
 * @param label The text to use as the label of the dropdown
 * @param supportingText The text to show under the dropdown
 * @param readOnly Whether the menu is kept from opening
 * @param showTrailingIcon Whether the arrow icon is shown in the text field
 * @param enabled Whether the dropdown is enabled
 * @param type The type of the menu that will be used
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ExposedDropdownContent(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    items: List<String>,
    modifier: Modifier = Modifier,
    colors: LabeledTextFieldColors = LabeledTextFieldDefaults.colors(),
    selectedColor: Color = MaterialTheme.colorScheme.secondaryContainer,
    label: String? = null,
    supportingText: String? = null,
    readOnly: Boolean = false,
    showTrailingIcon: Boolean = true,
    enabled: Boolean = true,
    type: DropdownMenuType,
) {
    var expanded by remember { mutableStateOf(false) }
    // Seeded from value only on first composition because remember has no key; after that the
    // field shows the last item picked here, not later changes to value.
    var selectedValue by remember { mutableStateOf(value) }

    // This is done to make sure that if the screen is paused,
    // e.g. by navigating to another destination, it collapses the dropdown
    OnLifecycleEvent { _, event ->
        when (event) {
            // Only ON_PAUSE is handled; the menu stays closed after resume until it is tapped
            // again.
            Lifecycle.Event.ON_PAUSE -> expanded = false
            else -> Unit
        }
    }

    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = {
            // Change the state of the dropdown menu
            if (enabled && !readOnly) {
                // Taps are ignored while disabled or readOnly, so the menu can only open from an
                // enabled, editable dropdown.
                expanded = !expanded
            }
        },
        modifier = modifier
    ) {
        // Turns the arrow from 0 to 180 degrees while open and back when closed, using the default
        // tween timing.
        val rotationAngle by animateFloatAsState(
            targetValue = if (expanded) 180f else 0f,
            animationSpec = tween(),
            label = ""
        )
        // Keeps the layout coordinates of the text field
        var textFieldCoordinates by remember { mutableStateOf<LayoutCoordinates?>(null) }
        // The field never accepts typed input: onValueChange ignores edits and readOnly is forced,
        // so the text changes only through a menu selection.
        LabeledTextField(
            value = selectedValue,
            onValueChange = {},
            modifier = Modifier
                .menuAnchor(MenuAnchorType.PrimaryNotEditable)
                .fillMaxWidth()
                .onGloballyPositioned { textFieldCoordinates = it },
            enabled = enabled,
            readOnly = true,
            label = label,
            placeholder = placeholder,
            supportingText = supportingText,
            trailingIcon = {
                if (showTrailingIcon) {
                    Icon(
                        imageVector = Icons.Filled.ArrowDropDown,
                        contentDescription = null,
                        modifier = Modifier.rotate(rotationAngle)
                    )
                }
            },
            colors = colors
        )

        // Neither menu is composed while collapsed, so the item list is only built when the menu
        // is open.
        if (expanded) {
            // The menu shown depends on the position of the type in its enum
            when (type.ordinal) {
                0 -> {
                    // The menu is limited to 80% of the screen height
                    val height = LocalConfiguration.current.screenHeightDp * 0.8f
                    // A focusable popup takes focus, so a back press or a tap outside reaches
                    // onDismissRequest and collapses the menu.
                    DropdownMenu(
                        expanded = expanded,
                        onDismissRequest = { expanded = false },
                        modifier = Modifier.heightIn(max = height.dp),
                        properties = PopupProperties(focusable = true)
                    ) {
                        // Highlighting compares against the caller's value, not selectedValue, so
                        // a picked item stays marked only if the caller passes that text back in.
                        DropdownItems(
                            texts = items,
                            currentSelected = value,
                            selectedColor = selectedColor,
                            onSelectListener = { text ->
                                // Set the current value of the selected item to make sure other composables that use this value are aware of the change
                                selectedValue = text

                                // Perform the action set in the onValueChange
                                onValueChange(text)

                                // Close the menu dialog
                                expanded = false
                            }
                        )
                    }
                }
                1 -> {
                    // This menu comes from the enclosing box scope, which places it against the
                    // text field instead of using a fixed height cap.
                    ExposedDropdownMenu(
                        expanded = expanded,
                        onDismissRequest = { expanded = false }
                    ) {
                        DropdownItems(
                            texts = items,
                            currentSelected = value,
                            selectedColor = selectedColor,
                            onSelectListener = { text ->
                                selectedValue = text
                                onValueChange(text)
                                expanded = false
                            }
                        )
                    }
                }
            }
        }

    }
}

/**
 * The items to add into the dropdown menu
 * This is sort of a builder type of function and
 * makes it fluid to add items in the dropdown menu
 *
 * @param texts The list of string items to add into the dropdown
 * @param currentSelected The item that is currently selected
 * @param selectedColor The container color of the selected item
 * @param onSelectListener The listener to perform an action when an item is selected
 */
@Composable
private fun DropdownItems(
    texts: List<String>,
    currentSelected: String,
    selectedColor: Color,
    onSelectListener: (String) -> Unit
) {
    // Each text that equals currentSelected is highlighted, so duplicate entries are all marked
    // together; an empty list gives an empty menu.
    texts.forEach { text ->
        // Whether this text is currently selected
        val isSelected = text == currentSelected

        // Set the proper content color based on whether is selected or not
        val contentColor = if (isSelected) contentColorFor(selectedColor)
        else MaterialTheme.colorScheme.onSurface

        // Set the proper container color based on whether is selected or not
        val containerColor = if (isSelected) selectedColor
        else MaterialTheme.colorScheme.surfaceContainer

        // Set the proper label color based on whether is selected or not
        val labelColor = if (isSelected) contentColorFor(selectedColor)
        else MaterialTheme.colorScheme.onSurface

        // Providing the content color lets default item content such as icons follow the selected
        // or unselected color; the label color is also set explicitly.
        CompositionLocalProvider(LocalContentColor provides contentColor) {
            DropdownMenuItem(
                text = { Text(text = text, color = labelColor) },
                onClick = { onSelectListener(text) },
                modifier = Modifier.background(containerColor)
            )
        }
    }
}
