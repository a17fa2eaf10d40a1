/*
 * Emits the screen's layout nodes straight into the composer, nesting a field column and a
 * checkbox row inside a scrollable outer column. Every node follows the same order: start a
 * reusable node, create or reuse it, set its measure policy, composition locals, key hash and
 * modifier, then emit its children and end it. Field initializers and change handlers are cached
 * in replaceable groups and rebuilt only when the values they capture change. Field text lives in
 * saveable state, while the checkbox reads checked straight from the constructor.
 */
package unnamed

import android.content.Context
import android.text.SpannedString

import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext

/**
 * Padded form content: a heading, two text fields, and a row with a checkbox and a clickable text.
 */
@Suppress("UNCHECKED_CAST")
class ContactFormContent(
    val modifier: DraggableSliderState,
    val primaryValue: String,
    val secondaryValue: String,
    val primaryLabelRes: UiText?,
    val onPrimaryChange: (String) -> Unit,
    val secondaryLabelRes: UiText?,
    val onSecondaryChange: (String) -> Unit,
    val checked: Boolean,
    val onCheckedChange: (Boolean) -> Unit,
    val onCallClick: () -> Unit,
) : PaddedContent {
    /**
     * Arguments arrive untyped, and the casts assume the caller passes the content padding, the
     * active Composer and the change bits as a number; anything else fails with a
     * ClassCastException.
     */
    override fun invoke(paddingArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val padding = paddingArg as ContentPadding
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // Skip when nothing relevant changed since the last composition
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed
        // Skipping needs the masked change bits to equal 18 and the composer to be in skipping
        // mode. A changed padding sets 4 instead of 2, which leaves bit 2 out of the masked value,
        // so everything below is emitted again.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val baseModifier = Modifier
            // The padding is applied first, then vertical scrolling driven by the state held in
            // the modifier property. The theme's defaultSpacing and screenHorizontalPadding are
            // passed to the two outer wraps.
            val screenModifier = androidx.compose.foundation.layout.C.F(
                androidx.compose.foundation.layout.C.F(
                    ScrollModifiers.verticalScroll(
                        androidx.compose.foundation.layout.C.B(baseModifier, padding),
                        modifier,
                        false,
                        14
                    ),
                    0.0f,
                    AppTheme.dimens(composer).defaultSpacing,
                    1
                ),
                AppTheme.dimens(composer).screenHorizontalPadding,
                0.0f,
                2
            )
            val defaultArrangement = Arrangement.Start
            // Children of the outer column are spaced by the theme's sectionSpacing and aligned to
            // the start.
            val columnArrangement = Arrangement.spacedBy(AppTheme.dimens(composer).sectionSpacing)
            val startAlignment = Alignment.Start
            val columnPolicy = ColumnLayout.measurePolicy(columnArrangement, startAlignment, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = ModifierMaterializer.materialize(composer, screenModifier)
            val nodeFactory = UiNode.Setters.nodeFactory
            // Outer column node
            if (composer.applier !is NodeApplier) {
                ComposeErrors.invalidApplier()
            }
            composer.startReusableNode()
            // A fresh node is created only while inserting; on recomposition the existing node at
            // this slot is reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = UiNode.Setters.setMeasurePolicy
            NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
            val setLocals = UiNode.Setters.setLocals
            NodeUpdater.set(composer, columnLocals, setLocals)
            val setKeyHash = UiNode.Setters.setKeyHash
            // The key hash is written only on insert or when the remembered one differs, so
            // unchanged recompositions skip that update.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                ComposeNodeHelpers.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = UiNode.Setters.setModifier
            NodeUpdater.set(composer, columnModifier, setModifier)
            // The heading is emitted first, so it is the outer column's first child, above the
            // fields and the row.
            TextComposables.text(
                StringResources.stringResource(2131952523, composer), null, 0L, 0, false, 0, null,
                AppTheme.typography(composer).headingStyle, composer, 0, 126
            )
            // Saveable states of both text fields
            val firstInputs = arrayOfNulls<Any>(0)
            val textSaver = EditableText.saver
            // The group key keeps this remembered slot distinct. The initializer is rebuilt when
            // primaryValue changes or when nothing has been remembered yet (Composer.Empty).
            composer.startReplaceableGroup(-1967610210)
            val firstInitial = primaryValue
            val firstInitialChanged = composer.changed(firstInitial)
            var firstInit = composer.rememberedValue()
            val empty = Composer.Empty
            if (firstInitialChanged || firstInit === empty) {
                firstInit = PrimaryTextInitializer(firstInitial)
                composer.updateRememberedValue(firstInit)
            }
            val firstInitializer = firstInit as Function0<*>
            composer.endReplaceableGroup()
            // The saveable text state is restored with the EditableText saver and keyed by an
            // empty inputs array.
            val firstState = SaveableState.rememberSaveable(firstInputs, textSaver, firstInitializer, composer, 72)
            val secondInputs = arrayOfNulls<Any>(0)
            composer.startReplaceableGroup(-1967604392)
            val secondInitial = secondaryValue
            val secondInitialChanged = composer.changed(secondInitial)
            var secondInit = composer.rememberedValue()
            if (secondInitialChanged || secondInit === empty) {
                secondInit = SecondaryTextInitializer(secondInitial)
                composer.updateRememberedValue(secondInit)
            }
            val secondInitializer = secondInit as Function0<*>
            composer.endReplaceableGroup()
            // The second field gets its own group key and its own initializer, built from
            // secondaryValue in the same way.
            val secondState = SaveableState.rememberSaveable(secondInputs, textSaver, secondInitializer, composer, 72)
            // One focus controller from the composition is shared by both fields' keyboard
            // actions.
            val focusController = composer.consume(CompositionLocals.localFocusManager) as FocusController
            // Column holding the two text fields
            val fieldsPolicy = ColumnLayout.measurePolicy(
                Arrangement.spacedBy(AppTheme.dimens(composer).defaultSpacing), startAlignment, composer, 0
            )
            val fieldsKeyHash = composer.compoundKeyHash
            val fieldsLocals = composer.currentCompositionLocalMap
            // The field column gets the plain Modifier with no padding or scroll, and spaces its
            // fields by defaultSpacing.
            val fieldsModifier = ModifierMaterializer.materialize(composer, baseModifier)
            if (composer.applier !is NodeApplier) {
                ComposeErrors.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, fieldsPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, fieldsLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != fieldsKeyHash) {
                ComposeNodeHelpers.updateKeyHash(fieldsKeyHash, composer, fieldsKeyHash, setKeyHash)
            }
            NodeUpdater.set(composer, fieldsModifier, setModifier)
            val firstValue = firstState.value as EditableText
            composer.startReplaceableGroup(1911785183)
            // A null primaryLabelRes yields a null label; otherwise the text is resolved against
            // the current Context.
            val firstLabel = primaryLabelRes?.asString(composer.consume(LocalContext) as Context)
            composer.endReplaceableGroup()
            val firstPlaceholder = StringResources.stringResource(2131952524, composer)
            // For this field the action sits in the second slot; for the second field it sits in
            // the first slot. Each action is built on the shared focus controller.
            val firstActions = KeyboardActionSet(null, PrimaryFieldKeyboardAction(focusController), null, 59)
            val firstOptions = KeyboardConfig(0, 4, 6, 115)
            composer.startReplaceableGroup(1911778137)
            // The change handler is rebuilt when either the saveable state or onPrimaryChange
            // changes, so a new state or callback replaces the old one in the cached handler.
            val firstStateChanged = composer.changed(firstState)
            val onFirstChange = onPrimaryChange
            val firstHandlerChanged = firstStateChanged or composer.changed(onFirstChange)
            var firstHandler = composer.rememberedValue()
            if (firstHandlerChanged || firstHandler === empty) {
                firstHandler = PrimaryValueChangeHandler(firstState, onFirstChange)
                composer.updateRememberedValue(firstHandler)
            }
            val firstChangeHandler = firstHandler as (EditableText) -> Unit
            composer.endReplaceableGroup()
            // The field shows the saved EditableText rather than primaryValue directly; edits go
            // to the handler, which receives the new EditableText.
            FormTextField.textField(
                firstValue, firstChangeHandler, null, false, false, null, null, firstPlaceholder, firstLabel,
                null, null, null, null, firstOptions, firstActions, false, 0,
                null, null, null, composer, 0, 3072, 1023612
            )
            val secondValue = secondState.value as EditableText
            composer.startReplaceableGroup(1911812287)
            val secondLabel = secondaryLabelRes?.asString(composer.consume(LocalContext) as Context)
            composer.endReplaceableGroup()
            val secondPlaceholder = StringResources.stringResource(2131952522, composer)
            val secondActions = KeyboardActionSet(SecondaryFieldKeyboardAction(focusController), null, null, 62)
            val secondOptions = KeyboardConfig(0, 6, 7, 115)
            composer.startReplaceableGroup(1911805805)
            val secondStateChanged = composer.changed(secondState)
            val onSecondChange = onSecondaryChange
            val secondHandlerChanged = secondStateChanged or composer.changed(onSecondChange)
            var secondHandler = composer.rememberedValue()
            if (secondHandlerChanged || secondHandler === empty) {
                secondHandler = SecondaryValueChangeHandler(secondState, onSecondChange)
                composer.updateRememberedValue(secondHandler)
            }
            val secondChangeHandler = secondHandler as (EditableText) -> Unit
            composer.endReplaceableGroup()
            FormTextField.textField(
                secondValue, secondChangeHandler, null, false, false, null, null, secondPlaceholder, secondLabel,
                null, null, null, null, secondOptions, secondActions, false,
                0, null, null, null, composer, 0, 3072, 1023612
            )
            // Closes the field column, so the row that follows becomes a sibling inside the outer
            // column.
            composer.endNode()
            // Row with the checkbox and the clickable text
            val rowPolicy = RowLayout.measurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
            // The row lays its children from the start and aligns them to the top, with no spacing
            // arrangement between checkbox and text.
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowModifier = ModifierMaterializer.materialize(composer, baseModifier)
            if (composer.applier !is NodeApplier) {
                ComposeErrors.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, rowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                ComposeNodeHelpers.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            NodeUpdater.set(composer, rowModifier, setModifier)
            composer.startReplaceableGroup(1911833659)
            val onChecked = onCheckedChange
            // Only onCheckedChange is captured, so this handler is rebuilt only when that callback
            // changes.
            val checkedHandlerChanged = composer.changed(onChecked)
            var checkedHandler = composer.rememberedValue()
            if (checkedHandlerChanged || checkedHandler === empty) {
                checkedHandler = CheckedChangeHandler(onChecked)
                composer.updateRememberedValue(checkedHandler)
            }
            val checkedChangeHandler = checkedHandler as (Boolean) -> Unit
            composer.endReplaceableGroup()
            // The checkbox shows the checked value passed in. Toggling only reports through the
            // handler, so the caller has to supply the new value for the box to change.
            FormCheckbox.checkbox(checked, checkedChangeHandler, null, false, false, null, null, composer, 0, 124)
            // getText keeps any styling spans in the resource, and SpannedString.valueOf carries
            // them into the clickable text.
            val text: CharSequence =
                (composer.consume(LocalContext) as Context).resources.getText(2131952519)
            val spanned = SpannedString.valueOf(text)
            val centerVertically = Alignment.CenterVertically
            // This align element centers the text vertically against the checkbox.
            val alignElement = VerticalAlignElement(centerVertically)
            composer.startReplaceableGroup(1911847305)
            val onClick = onCallClick
            val clickHandlerChanged = composer.changed(onClick)
            var clickHandler = composer.rememberedValue()
            if (clickHandlerChanged || clickHandler === empty) {
                // The click handler takes an Int and wraps onCallClick; it is rebuilt when
                // onCallClick changes.
                clickHandler = LinkClickHandler(onClick)
                composer.updateRememberedValue(clickHandler)
            }
            val linkClickHandler = clickHandler as (Int) -> Unit
            composer.endReplaceableGroup()
            LinkText.clickableText(spanned, alignElement, null, linkClickHandler, composer, 8, 4)
            // These two endNode calls close the row and then the outer column, matching the
            // remaining startReusableNode calls in reverse order.
            composer.endNode()
            composer.endNode()
        }
        // Unit is returned on both branches, whether or not the body was skipped.
        return Unit
    }
}
