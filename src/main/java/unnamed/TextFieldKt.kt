/*
 * Builds a labelled form text field out of Compose runtime calls. TextField and StringTextField
 * fill in any omitted arguments, open one vertical layout node, and emit four children in order: a
 * Label, the input from BaseTextFields, an ErrorText inside androidx.compose.animation.Code.V
 * (which also gets hasError), and a HelperText. Each function packs per-parameter change flags
 * into dirty words, three bits per parameter, and skips its body when every flag says unchanged
 * and the composer is skipping. SupportingText draws the placeholder inside the input. Label,
 * HelperText and ErrorText each read typography and colors from composition locals and draw one
 * styled BasicTexts.text. Every function ends by registering a restart lambda that calls itself
 * again with the values it resolved.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
/**
 * Draws muted body-style text that may wrap or stay on one line. Both field functions use it as
 * placeholder content, passing changed = 0 and default = 1, so every flag here is worked out
 * locally.
 */
fun SupportingText(
    modifier: Modifier?,
    text: String,
    singleLine: Boolean,
    composer: Composer,
    changed: Int,
    default: Int
) {
    // The restart group opened here is closed by endRestartGroup at the bottom. Everything emitted
    // in between belongs to it, including the skip path, so the two calls must stay paired on
    // every path.
    val composerImpl = composer.startRestartGroup(815837299)
    // Bits 0, 1 and 2 of default mark modifier, text and singleLine as omitted. An omitted
    // modifier becomes Modifier only when the body runs.
    val modifierDefault = default and 1
    // dirty holds one 3-bit field per parameter starting at bit 1: field 0 (mask 0xe) is modifier,
    // field 1 (0x70) is text, field 2 (0x380) is singleLine. Within a field, 2 means unchanged, 4
    // means changed and 6 means omitted.
    var dirty: Int
    var currentModifier: Modifier?
    if (modifierDefault != 0) {
        // An omitted modifier is recorded as 6 in field 0, so it can never count as changed.
        dirty = changed or 6
        currentModifier = modifier
    } else if ((changed and 0xe) == 0) {
        currentModifier = modifier
        // The composer is asked only when the caller left field 0 as zero. For example, changed =
        // 0 and a modifier unequal to the stored one gives dirty = 4; an equal one gives 2. A
        // non-zero field from the caller is kept as it is.
        dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
    } else {
        currentModifier = modifier
        dirty = changed
    }
    if ((default and 2) != 0) {
        // Omitted text sets field 1 to 6 (0x30); omitted singleLine below sets field 2 to 6
        // (0x180) the same way.
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or if (composerImpl.changed(text)) 32 else 16
    }
    if ((default and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or if (composerImpl.changed(singleLine)) 256 else 128
    }
    // 0x2db keeps bit 0 plus the low and high bit of each of the three fields, and 146 (0x92) is
    // the low bit alone in each field. A field holding 2 or 6 passes, a 4 fails, and bit 0 must be
    // clear. Example: dirty = 0x92 skips; dirty = 0x94 (modifier changed) masks to 0x90 and the
    // body runs.
    if ((dirty and 0x2db) == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            currentModifier = Modifier
        }
        // The outer replaceable group wraps both theme reads and closes before the text is drawn.
        // The inner pair around each consume must stay matched, because the composer tracks groups
        // by their position in the slot table.
        composerImpl.startReplaceableGroup(-64032112)
        composerImpl.startReplaceableGroup(-794304100)
        // The AppTypographyLocal value is cast to AppTypography, so a provider of any other type
        // throws ClassCastException here.
        val typography = composerImpl.consume(AppTypographyLocal.LOCAL) as AppTypography
        composerImpl.endReplaceableGroup()
        val baseStyle = typography.bodyStyle
        composerImpl.startReplaceableGroup(1911301531)
        val colors = composerImpl.consume(AppColorsLocal.LOCAL) as AppColors
        composerImpl.endReplaceableGroup()
        // The body style gets secondaryContent at alpha 0.7 as its color. This makes the
        // placeholder fainter than Label and HelperText, which use secondaryContent without
        // changing its alpha.
        val style = TextStyle.copy(
            baseStyle, ColorUtils.withAlpha(colors.secondaryContent, 0.7f), 0L, null, null, null, 0L, null, null, 0,
            0L, null, null, 16777214
        )
        // After this group closes, the flags are remapped for BasicTexts.text, which takes text
        // first and modifier second. Text's field moves down from 0x70 to 0xe and modifier's moves
        // up from 0xe to 0x70. Example: dirty = 0x92 gives 0x02 or 0x10 = 0x12.
        composerImpl.endReplaceableGroup()
        // A single-line placeholder is limited to one line, otherwise it may wrap freely
        BasicTexts.text(
            text, currentModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
            if (!singleLine) Int.MAX_VALUE else 1, 0, null,
            style, composerImpl, ((dirty shr 3) and 0xe) or ((dirty shl 3) and 0x70), 0, 57340
        )
    }
    // endRestartGroup may return null. In that case no restart lambda is registered for this call.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // The lambda passes the captured currentModifier, which is Modifier once the body has
        // replaced an omitted one. It also passes the same default mask and sets bit 0 of changed
        // before ChangedFlags.update.
        scope.updateScope { nextComposer: Composer, _: Int ->
            SupportingText(currentModifier, text, singleLine, nextComposer, ChangedFlags.update(changed or 1), default)
        }
    }
}

/**
 * Draws the field label in the theme's labelStyle and secondaryContent color, and emits nothing
 * when text is null or empty. Unlike SupportingText, it takes changed and default first and
 * composer third.
 */
fun Label(
    changed: Int,
    default: Int,
    composer: Composer,
    modifier: Modifier?,
    text: String?
) {
    // shownText is a separate variable because the body may set it to null, while the restart
    // lambda must still receive the original text.
    var shownText = text
    val composerImpl = composer.startRestartGroup(-476705554)
    val modifierDefault = default and 1
    var dirty: Int
    var currentModifier: Modifier?
    if (modifierDefault != 0) {
        dirty = changed or 6
        currentModifier = modifier
    } else if ((changed and 0xe) == 0) {
        currentModifier = modifier
        dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
    } else {
        currentModifier = modifier
        dirty = changed
    }
    if ((2 and default) != 0) {
        // Omitted text sets field 1 (0x70) to 6. The modifier check above follows the same rules
        // as in SupportingText.
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or if (composerImpl.changed(text)) 32 else 16
    }
    // 0x5b covers bit 0 plus the low and high bit of two fields, and 18 (0x12) is the low bit
    // alone in both. Example: modifier 2 and text 4 give dirty 0x42, which masks to 0x42, not
    // 0x12, so the body runs.
    if ((dirty and 0x5b) == 18 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            currentModifier = Modifier
        }
        // An empty string is treated like null. So Label("") emits no text node, and its modifier,
        // including the spacing the column passes in, is never applied.
        if (text.isNullOrEmpty()) {
            shownText = null
        }
        if (shownText != null) {
            composerImpl.startReplaceableGroup(-799985681)
            composerImpl.startReplaceableGroup(-794304100)
            val typography = composerImpl.consume(AppTypographyLocal.LOCAL) as AppTypography
            composerImpl.endReplaceableGroup()
            val baseStyle = typography.labelStyle
            composerImpl.startReplaceableGroup(1911301531)
            val colors = composerImpl.consume(AppColorsLocal.LOCAL) as AppColors
            composerImpl.endReplaceableGroup()
            // The label uses secondaryContent unchanged, unlike the 0.7 alpha that SupportingText
            // applies.
            val style = TextStyle.copy(
                baseStyle, colors.secondaryContent, 0L, null, null, null, 0L, null, null, 0, 0L, null, null, 16777214
            )
            composerImpl.endReplaceableGroup()
            // Only modifier's flag is forwarded, shifted from 0xe to 0x70. Text's field is left 0,
            // so BasicTexts.text compares shownText itself.
            BasicTexts.text(
                shownText, currentModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                composerImpl, (dirty shl 3) and 0x70, 0, 65532
            )
        }
    }
    // The restart lambda below re-enters with the original text and the resolved modifier, so an
    // empty text is again turned into no output.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { nextComposer: Composer, _: Int ->
            Label(ChangedFlags.update(changed or 1), default, nextComposer, currentModifier, text)
        }
    }
}

/**
 * Takes a FieldValue and reports edits through onValueChange. Every later parameter can be omitted
 * through its bit in default and is then filled in inside the defaults group. The label,
 * placeholder, error and helper strings become separate children or content around the input.
 */
fun TextField(
    value: FieldValue,
    onValueChange: (FieldValue) -> Unit,
    modifier: Modifier?,
    enabled: Boolean,
    readOnly: Boolean,
    textStyle: TextStyle?,
    label: String?,
    placeholder: String?,
    error: String?,
    helperText: String?,
    leadingContent: ((Composer, Int) -> Unit)?,
    trailingContent: ((Composer, Int) -> Unit)?,
    visualTransformation: VisualTransformation?,
    keyboardOptions: KeyboardOptions?,
    keyboardActions: KeyboardActions?,
    singleLine: Boolean,
    maxLines: Int,
    interactionSource: InteractionSource?,
    shape: Shape?,
    colors: FieldColors?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    default: Int
) {
    // These four Boolean/Int parameters are copied into vars because the defaults block may
    // overwrite them. The restart lambda must then receive the filled-in values, not the raw ones.
    var isEnabled = enabled
    var isReadOnly = readOnly
    var isSingleLine = singleLine
    var lineLimit = maxLines
    // dirty holds fields for the first ten parameters (value to helperText) and dirty1 for the
    // next ten (leadingContent to colors). Each uses bits 1 to 30, three bits per parameter, in
    // declaration order.
    var dirty = changed
    var dirty1 = changed1
    val composerImpl = composer.startRestartGroup(548704152)
    // default has one bit per parameter in declaration order: 0x1 value, 0x2 onValueChange, 0x4
    // modifier, and so on up to 0x80000 for colors.
    if ((default and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = changed or (if (composerImpl.changed(value)) 4 else 2)
    }
    if ((default and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        // Lambda parameters are checked with changedInstance, which compares by reference rather
        // than with equals.
        dirty = dirty or if (composerImpl.changedInstance(onValueChange)) 32 else 16
    }
    val modifierDefault = default and 4
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or if (composerImpl.changed(modifier)) 256 else 128
    }
    val enabledDefault = default and 8
    if (enabledDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or if (composerImpl.changed(enabled)) 2048 else 1024
    }
    val readOnlyDefault = default and 0x10
    if (readOnlyDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0xe000) == 0) {
        dirty = dirty or if (composerImpl.changed(readOnly)) 16384 else 8192
    }
    if ((changed and 0x70000) == 0) {
        // textStyle has no "omitted = 6" branch. With default bit 0x20 set, its field is recorded
        // as 2 without any comparison, and it is cleared again once the default style has been
        // computed. shape and colors in dirty1 follow the same scheme.
        dirty = dirty or if ((default and 0x20) == 0 && composerImpl.changed(textStyle)) 131072 else 65536
    }
    val labelDefault = default and 0x40
    if (labelDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x380000) == 0) {
        dirty = dirty or if (composerImpl.changed(label)) 1048576 else 524288
    }
    val placeholderDefault = default and 0x80
    if (placeholderDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0x1c00000) == 0) {
        dirty = dirty or if (composerImpl.changed(placeholder)) 8388608 else 4194304
    }
    val errorDefault = default and 0x100
    if (errorDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0xe000000) == 0) {
        dirty = dirty or if (composerImpl.changed(error)) 67108864 else 33554432
    }
    val helperDefault = default and 0x200
    if (helperDefault != 0) {
        // 805306368 is 0x30000000, which sets field 9 (helperText) to 6.
        dirty = dirty or 805306368
    } else if ((changed and 0x70000000) == 0) {
        dirty = dirty or if (composerImpl.changed(helperText)) 536870912 else 268435456
    }
    val leadingDefault = default and 0x400
    if (leadingDefault != 0) {
        // The leadingContent flag starts dirty1 from changed1, just as value's flag starts dirty
        // from changed.
        dirty1 = changed1 or 6
    } else if ((changed1 and 0xe) == 0) {
        dirty1 = changed1 or (if (composerImpl.changedInstance(leadingContent)) 4 else 2)
    }
    val trailingDefault = default and 0x800
    if (trailingDefault != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x70) == 0) {
        dirty1 = dirty1 or if (composerImpl.changedInstance(trailingContent)) 32 else 16
    }
    val transformationDefault = default and 0x1000
    if (transformationDefault != 0) {
        dirty1 = dirty1 or 0x180
    } else if ((changed1 and 0x380) == 0) {
        dirty1 = dirty1 or if (composerImpl.changed(visualTransformation)) 256 else 128
    }
    val optionsDefault = default and 0x2000
    if (optionsDefault != 0) {
        dirty1 = dirty1 or 0xc00
    } else if ((changed1 and 0x1c00) == 0) {
        dirty1 = dirty1 or if (composerImpl.changed(keyboardOptions)) 2048 else 1024
    }
    val actionsDefault = default and 0x4000
    if (actionsDefault != 0) {
        dirty1 = dirty1 or 0x6000
    } else if ((changed1 and 0xe000) == 0) {
        dirty1 = dirty1 or if (composerImpl.changed(keyboardActions)) 16384 else 8192
    }
    val singleLineDefault = default and 0x8000
    if (singleLineDefault != 0) {
        dirty1 = dirty1 or 0x30000
    } else if ((changed1 and 0x70000) == 0) {
        dirty1 = dirty1 or if (composerImpl.changed(singleLine)) 131072 else 65536
    }
    val maxLinesDefault = default and 0x10000
    if (maxLinesDefault != 0) {
        dirty1 = dirty1 or 0x180000
    } else if ((changed1 and 0x380000) == 0) {
        dirty1 = dirty1 or if (composerImpl.changed(maxLines)) 1048576 else 524288
    }
    val interactionDefault = default and 0x20000
    if (interactionDefault != 0) {
        dirty1 = dirty1 or 0xc00000
    } else if ((changed1 and 0x1c00000) == 0) {
        dirty1 = dirty1 or if (composerImpl.changed(interactionSource)) 8388608 else 4194304
    }
    if ((changed1 and 0xe000000) == 0) {
        dirty1 = dirty1 or if ((default and 0x40000) == 0 && composerImpl.changed(shape)) 67108864 else 33554432
    }
    if ((changed1 and 0x70000000) == 0) {
        dirty1 = dirty1 or if ((default and 0x80000) == 0 && composerImpl.changed(colors)) 536870912 else 268435456
    }
    // The current* variables hold the values actually used on this pass. Every branch below
    // assigns all of them, because the restart lambda reads them after the body.
    var currentModifier: Modifier?
    var currentTextStyle: TextStyle?
    var currentLabel: String?
    var currentPlaceholder: String?
    var currentError: String?
    var currentLeading: ((Composer, Int) -> Unit)?
    var currentTrailing: ((Composer, Int) -> Unit)?
    var currentTransformation: VisualTransformation?
    var currentOptions: KeyboardOptions?
    var currentActions: KeyboardActions?
    var currentInteractionSource: InteractionSource?
    var currentShape: Shape?
    var currentColors: FieldColors?
    var currentHelper: String?
    if ((dirty and 0x5b6db6db) == 306783378 && (0x5b6db6db and dirty1) == 306783378 && composerImpl.skipping) {
        // 0x5b6db6db applies the same low/high-bit mask plus bit 0 to all ten fields, and
        // 306783378 (0x12492492) is the low bit alone in each field; both dirty words must match.
        // On a skip the raw arguments are kept, so omitted ones are filled in again on the next
        // full run.
        composerImpl.skipToGroupEnd()
        currentModifier = modifier
        currentTextStyle = textStyle
        currentLabel = label
        currentPlaceholder = placeholder
        currentError = error
        currentLeading = leadingContent
        currentTrailing = trailingContent
        currentTransformation = visualTransformation
        currentOptions = keyboardOptions
        currentActions = keyboardActions
        currentInteractionSource = interactionSource
        currentShape = shape
        currentColors = colors
        currentHelper = helperText
    } else {
        // startDefaults opens the group that endDefaults closes. On a restart call with bit 0 set,
        // the group is skipped and the passed values are reused, unless defaultsInvalid reports
        // that they must be recomputed.
        composerImpl.startDefaults()
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            // On the reuse path, the flags of omitted textStyle, shape and colors are zeroed just
            // as on the computing path. The inner field then compares those values itself.
            if ((0x20 and default) != 0) {
                dirty = dirty and 0x70000.inv()
            }
            if ((default and 0x40000) != 0) {
                // 0xf1ffffff zeroes bits 25 to 27, which is field 8 of dirty1 (shape). 0x8fffffff
                // below zeroes bits 28 to 30, which is field 9 (colors).
                dirty1 = dirty1 and 0xf1ffffff.toInt()
            }
            if ((default and 0x80000) != 0) {
                dirty1 = dirty1 and 0x8fffffff.toInt()
            }
            currentModifier = modifier
            currentTextStyle = textStyle
            currentLabel = label
            currentPlaceholder = placeholder
            currentError = error
            currentHelper = helperText
            currentLeading = leadingContent
            currentTrailing = trailingContent
            currentTransformation = visualTransformation
            currentOptions = keyboardOptions
            currentActions = keyboardActions
            currentInteractionSource = interactionSource
            currentShape = shape
            currentColors = colors
        } else {
            // The fill-ins are: Modifier; enabled true; readOnly false; a style chosen by enabled
            // state; null for label, placeholder, error, helper, leading and trailing; NONE
            // transformation; DEFAULT keyboard options and actions; singleLine true; Int.MAX_VALUE
            // lines; a remembered interaction source; the theme shape; and FieldDefaults.colors.
            if (modifierDefault != 0) {
                currentModifier = Modifier
            } else {
                currentModifier = modifier
            }
            if (enabledDefault != 0) {
                isEnabled = true
            }
            isReadOnly = if (readOnlyDefault != 0) false else isReadOnly
            // The default style depends on isEnabled after enabled's own default has been applied.
            // For example, omitting both gives enabledTextStyle. Each branch opens a group with a
            // different key, so toggling enabled swaps one group for the other.
            if ((default and 0x20) != 0) {
                if (isEnabled) {
                    composerImpl.startReplaceableGroup(-1049283095)
                    currentTextStyle = FieldDefaults.enabledTextStyle(composerImpl)
                } else {
                    composerImpl.startReplaceableGroup(-1049281526)
                    currentTextStyle = FieldDefaults.disabledTextStyle(composerImpl)
                }
                composerImpl.endReplaceableGroup()
                // The style was computed here rather than compared, so field 5 is zeroed and
                // BaseTextFields checks it itself.
                dirty = dirty and 0x70000.inv()
            } else {
                currentTextStyle = textStyle
            }
            if (labelDefault != 0) {
                currentLabel = null
            } else {
                currentLabel = label
            }
            if (placeholderDefault != 0) {
                currentPlaceholder = null
            } else {
                currentPlaceholder = placeholder
            }
            if (errorDefault != 0) {
                currentError = null
            } else {
                currentError = error
            }
            if (helperDefault != 0) {
                currentHelper = null
            } else {
                currentHelper = helperText
            }
            if (leadingDefault != 0) {
                currentLeading = null
            } else {
                currentLeading = leadingContent
            }
            if (trailingDefault != 0) {
                currentTrailing = null
            } else {
                currentTrailing = trailingContent
            }
            if (transformationDefault != 0) {
                currentTransformation = VisualTransformation.Defaults.NONE
            } else {
                currentTransformation = visualTransformation
            }
            if (optionsDefault != 0) {
                currentOptions = KeyboardOptions.DEFAULT
            } else {
                currentOptions = keyboardOptions
            }
            if (actionsDefault != 0) {
                currentActions = KeyboardActions.DEFAULT
            } else {
                currentActions = keyboardActions
            }
            if (singleLineDefault != 0) {
                // If singleLine and maxLines are both omitted, the field is single-line and
                // Int.MAX_VALUE is still passed on as its line limit.
                isSingleLine = true
            }
            if (maxLinesDefault != 0) {
                lineLimit = Int.MAX_VALUE
            }
            if (interactionDefault != 0) {
                composerImpl.startReplaceableGroup(-1049263202)
                val remembered = composerImpl.rememberedValue()
                // On first composition this slot holds Composer.Empty, and a new source
                // is created. Later passes reuse the value stored in this slot.
                currentInteractionSource = (if (remembered === Composer.Empty) InteractionSources.createRemembered(composerImpl) else remembered) as InteractionSource
                composerImpl.endReplaceableGroup()
            } else {
                currentInteractionSource = interactionSource
            }
            if ((default and 0x40000) != 0) {
                composerImpl.startReplaceableGroup(647202841)
                val shapes = composerImpl.consume(AppShapesLocal.LOCAL) as AppShapes
                composerImpl.endReplaceableGroup()
                // The default shape is fieldShape from the AppShapes composition local, read
                // inside its own replaceable group.
                currentShape = shapes.fieldShape
                dirty1 = dirty1 and 0xf1ffffff.toInt()
            } else {
                currentShape = shape
            }
            if ((default and 0x80000) != 0) {
                // Default colors are built by FieldDefaults.colors within this composition, and
                // field 9 is then zeroed below for the same reason as the style.
                currentColors = FieldDefaults.colors(0L, 0L, 0L, 0L, composerImpl, 4095)
                dirty1 = dirty1 and 0x8fffffff.toInt()
            } else {
                currentColors = colors
            }
        }
        // Everything after endDefaults runs on both the computing path and the reuse path.
        composerImpl.endDefaults()
        // hasError is true for any non-null error, including "". In that case the error row still
        // gets hasError = true and draws an empty string.
        val hasError: Boolean
        if (currentError != null) {
            hasError = true
        } else {
            hasError = false
        }
        // The column's measure policy uses Arrangement.Top and Alignment.Start, so the children
        // below are stacked from the top and aligned to the start edge in the order they are
        // emitted.
        val measurePolicy = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.Start, composerImpl, 0)
        val keyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap
        // currentModifier is materialized with this composer before it is set on the node.
        val materialized = ComposedModifiers.materialize(composerImpl, currentModifier)
        val constructor = UiNode.Setters.CONSTRUCTOR
        // If the composer's applier is not an Applier, invalidApplier is called and a
        // NullPointerException is thrown, so no node is started.
        if (composerImpl.applier !is Applier<*>) {
            ComposeErrors.invalidApplier()
            throw NullPointerException()
        }
        // On first composition (inserting), a node is created with CONSTRUCTOR. On later passes,
        // the existing node at this position is reused.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        NodeUpdater.set(composerImpl, measurePolicy, UiNode.Setters.SET_MEASURE_POLICY)
        NodeUpdater.set(composerImpl, localMap, UiNode.Setters.SET_LOCALS)
        val setKeyHash = UiNode.Setters.SET_KEY_HASH
        // The key-hash setter runs only when inserting or when the remembered slot value differs
        // from compoundKeyHash.
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            ComposeNodeHelpers.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
        }
        NodeUpdater.set(composerImpl, materialized, UiNode.Setters.SET_MODIFIER)
        // columnScope is handed to androidx.compose.animation.Code.V below. emptyModifier is the
        // base for each child's own modifier.
        val columnScope = ColumnScopeImpl.INSTANCE
        val emptyModifier = Modifier
        composerImpl.startReplaceableGroup(129816000)
        val spacingLocal = AppSpacingLocal.LOCAL
        val spacing = composerImpl.consume(spacingLocal) as AppSpacing
        composerImpl.endReplaceableGroup()
        // Label's flag is field 6 of dirty (0x380000). Shifting right by 15 moves it to Label's
        // field 1: 0x380000 shr 15 = 0x70. Label's modifier field stays 0 and default is 0, so
        // Label compares the modifier built here.
        Label(
            (dirty shr 15) and 0x70, 0, composerImpl,
            androidx.compose.foundation.layout.C.L(emptyModifier, 0.0f, 0.0f, 0.0f, spacing.itemSpacing, 7),
            currentLabel
        )
        val fieldModifier = androidx.compose.foundation.layout.S.Z(emptyModifier, 1.0f)
        // This group wraps the placeholder choice, so the slot layout stays the same whether or
        // not a lambda is created.
        composerImpl.startReplaceableGroup(1555457219)
        // A null or empty placeholder gives null content, so BaseTextFields gets no placeholder
        // rather than an empty text.
        val placeholderContent = if (currentPlaceholder != null && currentPlaceholder.length != 0) {
            val placeholderText: String = currentPlaceholder
            val placeholderSingleLine = isSingleLine
            // The lambda captures placeholderText and placeholderSingleLine as vals, so later
            // changes to the vars cannot reach it.
            composableLambda(composerImpl, 1137139572, true) { innerComposer: Composer, innerChanged: Int ->
                if ((innerChanged and 0xb) == 2 && innerComposer.skipping) {
                    // (innerChanged and 0xb) == 2 requires bit 0 clear and the lambda's single
                    // field to hold the low bit without the high one, just like the parameter
                    // checks above.
                    innerComposer.skipToGroupEnd()
                } else {
                    // default = 1 marks modifier as omitted, so SupportingText uses Modifier
                    // for the null passed here.
                    SupportingText(null, placeholderText, placeholderSingleLine, innerComposer, 0, 1)
                }
            }
        } else {
            null
        }
        composerImpl.endReplaceableGroup()
        // shiftedUp moves dirty1 up by eight fields, so leading (bits 1 to 3) lands in bits 25 to
        // 27 and trailing in bits 28 to 30. shiftedDown moves every dirty1 field down by one.
        val shiftedUp = dirty1 shl 24
        val shiftedDown = dirty1 shr 3
        // The first word keeps value, onValueChange, enabled, readOnly and textStyle flags in
        // place. It sets field 2 to 6 (0x180) for the local fieldModifier, leaves label and
        // placeholder at 0, and puts leading/trailing in fields 8/9. In the second word, hasError
        // stays 0 and transformation through colors land in fields 1 to 8.
        BaseTextFields.baseTextField(
            value, onValueChange, fieldModifier, isEnabled, isReadOnly, currentTextStyle, null, placeholderContent,
            currentLeading, currentTrailing, hasError, currentTransformation, currentOptions, currentActions,
            isSingleLine, lineLimit, currentInteractionSource, currentShape, currentColors,
            composerImpl,
            (dirty and 0xe) or 0x180 or (dirty and 0x70) or (dirty and 0x1c00) or (dirty and 0xe000) or (dirty and 0x70000) or (shiftedUp and 0xe000000)
                or (shiftedUp and 0x70000000),
            (shiftedDown and 0x70) or (shiftedDown and 0x380) or (shiftedDown and 0x1c00) or (shiftedDown and 0xe000) or (shiftedDown and 0x70000) or (shiftedDown and 0x380000)
                or (shiftedDown and 0x1c00000) or (shiftedDown and 0xe000000), 64
        )
        // errorText is a val so that the content lambda below captures this pass's error.
        val errorText = currentError
        // Code.V receives the column scope, hasError and a content lambda. The lambda builds
        // ErrorText from errorText, or from "" when it is null.
        androidx.compose.animation.Code.V(
            columnScope, hasError, null, null, null, null,
            composableLambda(composerImpl, -703365494, true) { _: AnimatedScope, innerComposer: Composer, _: Int ->
                val shownError = errorText ?: ""
                val innerModifier = Modifier
                innerComposer.startReplaceableGroup(129816000)
                val innerSpacing = innerComposer.consume(AppSpacingLocal.LOCAL) as AppSpacing
                innerComposer.endReplaceableGroup()
                // ErrorText gets changed 0 and default 0, so it compares both of its arguments
                // itself. It reads spacing through innerComposer, not the outer composer.
                ErrorText(
                    0, 0, innerComposer,
                    androidx.compose.foundation.layout.C.L(innerModifier, 0.0f, innerSpacing.itemSpacing, 0.0f, 0.0f, 13),
                    shownError
                )
            },
            composerImpl, 1572870, 30
        )
        // Spacing is read again inside its own group, with the same key used for the first read.
        composerImpl.startReplaceableGroup(129816000)
        val helperSpacing = composerImpl.consume(spacingLocal) as AppSpacing
        composerImpl.endReplaceableGroup()
        // helperText's flag is field 9 of dirty (0x70000000). Shifting right by 24 gives 0x70,
        // which is HelperText's text field.
        HelperText(
            (dirty shr 24) and 0x70, 0, composerImpl,
            androidx.compose.foundation.layout.C.L(emptyModifier, 0.0f, helperSpacing.itemSpacing, 0.0f, 0.0f, 13),
            currentHelper
        )
        // endNode closes the column node opened by startReusableNode. The Label, input, error and
        // helper emitted above are its children.
        composerImpl.endNode()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // The restart call passes the filled-in current values together with changed or 1. On
        // re-entry the defaults group can then be skipped and these values taken as they are.
        // default is passed again, so the flags for omitted parameters still come out as 6 or 2.
        scope.updateScope { nextComposer: Composer, _: Int ->
            TextField(
                value, onValueChange, currentModifier, isEnabled, isReadOnly, currentTextStyle, currentLabel,
                currentPlaceholder, currentError, currentHelper, currentLeading, currentTrailing, currentTransformation,
                currentOptions, currentActions, isSingleLine, lineLimit, currentInteractionSource, currentShape,
                currentColors, nextComposer, ChangedFlags.update(changed or 1), ChangedFlags.update(changed1), default
            )
        }
    }
}

/**
 * Draws the helper line in the theme's captionStyle and secondaryContent. Like Label, it emits
 * nothing for null or empty text.
 */
fun HelperText(
    changed: Int,
    default: Int,
    composer: Composer,
    modifier: Modifier?,
    text: String?
) {
    var shownText = text
    val composerImpl = composer.startRestartGroup(-1460519492)
    val modifierDefault = default and 1
    var dirty: Int
    var currentModifier: Modifier?
    if (modifierDefault != 0) {
        dirty = changed or 6
        currentModifier = modifier
    } else if ((changed and 0xe) == 0) {
        currentModifier = modifier
        dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
    } else {
        currentModifier = modifier
        dirty = changed
    }
    if ((2 and default) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or if (composerImpl.changed(text)) 32 else 16
    }
    if ((dirty and 0x5b) == 18 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            currentModifier = Modifier
        }
        // As in Label, "" becomes null here, so no text and none of the column's spacing modifier
        // appear.
        if (text.isNullOrEmpty()) {
            shownText = null
        }
        if (shownText != null) {
            composerImpl.startReplaceableGroup(-1038939075)
            composerImpl.startReplaceableGroup(-794304100)
            val typography = composerImpl.consume(AppTypographyLocal.LOCAL) as AppTypography
            composerImpl.endReplaceableGroup()
            // captionStyle is shared with ErrorText; only the color differs between the two.
            val baseStyle = typography.captionStyle
            composerImpl.startReplaceableGroup(1911301531)
            val colors = composerImpl.consume(AppColorsLocal.LOCAL) as AppColors
            composerImpl.endReplaceableGroup()
            val style = TextStyle.copy(
                baseStyle, colors.secondaryContent, 0L, null, null, null, 0L, null, null, 0, 0L, null, null, 16777214
            )
            composerImpl.endReplaceableGroup()
            // Only the modifier flag is forwarded (0xe shifted to 0x70), and BasicTexts.text
            // compares shownText itself.
            BasicTexts.text(
                shownText, currentModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                composerImpl, (dirty shl 3) and 0x70, 0, 65532
            )
        }
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { nextComposer: Composer, _: Int ->
            HelperText(ChangedFlags.update(changed or 1), default, nextComposer, currentModifier, text)
        }
    }
}

/**
 * Same flow as TextField, but the value is a plain String and the input is built by
 * BaseTextFields.baseStringTextField. Its group and lambda keys differ from TextField's, so the
 * two keep separate slots in composition.
 */
fun StringTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier?,
    enabled: Boolean,
    readOnly: Boolean,
    textStyle: TextStyle?,
    label: String?,
    placeholder: String?,
    error: String?,
    helperText: String?,
    leadingContent: ((Composer, Int) -> Unit)?,
    trailingContent: ((Composer, Int) -> Unit)?,
    visualTransformation: VisualTransformation?,
    keyboardOptions: KeyboardOptions?,
    keyboardActions: KeyboardActions?,
    singleLine: Boolean,
    maxLines: Int,
    interactionSource: InteractionSource?,
    shape: Shape?,
    colors: FieldColors?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    default: Int
) {
    // Resolved copies of these four parameters feed both the inner field and the restart lambda,
    // exactly as in TextField.
    var isEnabled = enabled
    var isReadOnly = readOnly
    var isSingleLine = singleLine
    var lineLimit = maxLines
    var dirty = changed
    var dirty1 = changed1
    val composerImpl = composer.startRestartGroup(-162292405)
    if ((default and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = changed or (if (composerImpl.changed(value)) 4 else 2)
    }
    if ((default and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(onValueChange)) 32 else 16
    }
    val modifierDefault = default and 4
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or if (composerImpl.changed(modifier)) 256 else 128
    }
    val enabledDefault = default and 8
    if (enabledDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or if (composerImpl.changed(enabled)) 2048 else 1024
    }
    val readOnlyDefault = default and 0x10
    if (readOnlyDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0xe000) == 0) {
        dirty = dirty or if (composerImpl.changed(readOnly)) 16384 else 8192
    }
    if ((changed and 0x70000) == 0) {
        dirty = dirty or if ((default and 0x20) == 0 && composerImpl.changed(textStyle)) 131072 else 65536
    }
    val labelDefault = default and 0x40
    if (labelDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x380000) == 0) {
        dirty = dirty or if (composerImpl.changed(label)) 1048576 else 524288
    }
    val placeholderDefault = default and 0x80
    if (placeholderDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0x1c00000) == 0) {
        dirty = dirty or if (composerImpl.changed(placeholder)) 8388608 else 4194304
    }
    val errorDefault = default and 0x100
    if (errorDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0xe000000) == 0) {
        dirty = dirty or if (composerImpl.changed(error)) 67108864 else 33554432
    }
    val helperDefault = default and 0x200
    if (helperDefault != 0) {
        dirty = dirty or 805306368
    } else if ((changed and 0x70000000) == 0) {
        dirty = dirty or if (composerImpl.changed(helperText)) 536870912 else 268435456
    }
    val leadingDefault = default and 0x400
    if (leadingDefault != 0) {
        dirty1 = changed1 or 6
    } else if ((changed1 and 0xe) == 0) {
        dirty1 = changed1 or (if (composerImpl.changedInstance(leadingContent)) 4 else 2)
    }
    val trailingDefault = default and 0x800
    if (trailingDefault != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x70) == 0) {
        dirty1 = dirty1 or if (composerImpl.changedInstance(trailingContent)) 32 else 16
    }
    val transformationDefault = default and 0x1000
    if (transformationDefault != 0) {
        dirty1 = dirty1 or 0x180
    } else if ((changed1 and 0x380) == 0) {
        dirty1 = dirty1 or if (composerImpl.changed(visualTransformation)) 256 else 128
    }
    val optionsDefault = default and 0x2000
    if (optionsDefault != 0) {
        dirty1 = dirty1 or 0xc00
    } else if ((changed1 and 0x1c00) == 0) {
        dirty1 = dirty1 or if (composerImpl.changed(keyboardOptions)) 2048 else 1024
    }
    val actionsDefault = default and 0x4000
    if (actionsDefault != 0) {
        dirty1 = dirty1 or 0x6000
    } else if ((changed1 and 0xe000) == 0) {
        dirty1 = dirty1 or if (composerImpl.changed(keyboardActions)) 16384 else 8192
    }
    val singleLineDefault = default and 0x8000
    if (singleLineDefault != 0) {
        dirty1 = dirty1 or 0x30000
    } else if ((changed1 and 0x70000) == 0) {
        dirty1 = dirty1 or if (composerImpl.changed(singleLine)) 131072 else 65536
    }
    val maxLinesDefault = default and 0x10000
    if (maxLinesDefault != 0) {
        dirty1 = dirty1 or 0x180000
    } else if ((changed1 and 0x380000) == 0) {
        dirty1 = dirty1 or if (composerImpl.changed(maxLines)) 1048576 else 524288
    }
    val interactionDefault = default and 0x20000
    if (interactionDefault != 0) {
        dirty1 = dirty1 or 0xc00000
    } else if ((changed1 and 0x1c00000) == 0) {
        dirty1 = dirty1 or if (composerImpl.changed(interactionSource)) 8388608 else 4194304
    }
    if ((changed1 and 0xe000000) == 0) {
        dirty1 = dirty1 or if ((default and 0x40000) == 0 && composerImpl.changed(shape)) 67108864 else 33554432
    }
    if ((changed1 and 0x70000000) == 0) {
        dirty1 = dirty1 or if ((default and 0x80000) == 0 && composerImpl.changed(colors)) 536870912 else 268435456
    }
    var currentModifier: Modifier?
    var currentTextStyle: TextStyle?
    var currentLabel: String?
    var currentPlaceholder: String?
    var currentError: String?
    var currentLeading: ((Composer, Int) -> Unit)?
    var currentTrailing: ((Composer, Int) -> Unit)?
    var currentTransformation: VisualTransformation?
    var currentOptions: KeyboardOptions?
    var currentActions: KeyboardActions?
    var currentInteractionSource: InteractionSource?
    var currentShape: Shape?
    var currentColors: FieldColors?
    var currentHelper: String?
    if ((dirty and 0x5b6db6db) == 306783378 && (0x5b6db6db and dirty1) == 306783378 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
        currentModifier = modifier
        currentTextStyle = textStyle
        currentLabel = label
        currentPlaceholder = placeholder
        currentError = error
        currentLeading = leadingContent
        currentTrailing = trailingContent
        currentTransformation = visualTransformation
        currentOptions = keyboardOptions
        currentActions = keyboardActions
        currentInteractionSource = interactionSource
        currentShape = shape
        currentColors = colors
        currentHelper = helperText
    } else {
        // The defaults group works as in TextField: on a restart call with valid defaults, the
        // passed values are reused and the omitted textStyle, shape and colors flags are zeroed.
        composerImpl.startDefaults()
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            if ((0x20 and default) != 0) {
                dirty = dirty and 0x70000.inv()
            }
            if ((default and 0x40000) != 0) {
                dirty1 = dirty1 and 0xf1ffffff.toInt()
            }
            if ((default and 0x80000) != 0) {
                dirty1 = dirty1 and 0x8fffffff.toInt()
            }
            currentModifier = modifier
            currentTextStyle = textStyle
            currentLabel = label
            currentPlaceholder = placeholder
            currentError = error
            currentHelper = helperText
            currentLeading = leadingContent
            currentTrailing = trailingContent
            currentTransformation = visualTransformation
            currentOptions = keyboardOptions
            currentActions = keyboardActions
            currentInteractionSource = interactionSource
            currentShape = shape
            currentColors = colors
        } else {
            if (modifierDefault != 0) {
                currentModifier = Modifier
            } else {
                currentModifier = modifier
            }
            if (enabledDefault != 0) {
                isEnabled = true
            }
            isReadOnly = if (readOnlyDefault != 0) false else isReadOnly
            if ((default and 0x20) != 0) {
                if (isEnabled) {
                    composerImpl.startReplaceableGroup(-1049373143)
                    currentTextStyle = FieldDefaults.enabledTextStyle(composerImpl)
                } else {
                    composerImpl.startReplaceableGroup(-1049371574)
                    currentTextStyle = FieldDefaults.disabledTextStyle(composerImpl)
                }
                composerImpl.endReplaceableGroup()
                dirty = dirty and 0x70000.inv()
            } else {
                currentTextStyle = textStyle
            }
            if (labelDefault != 0) {
                currentLabel = null
            } else {
                currentLabel = label
            }
            if (placeholderDefault != 0) {
                currentPlaceholder = null
            } else {
                currentPlaceholder = placeholder
            }
            if (errorDefault != 0) {
                currentError = null
            } else {
                currentError = error
            }
            if (helperDefault != 0) {
                currentHelper = null
            } else {
                currentHelper = helperText
            }
            if (leadingDefault != 0) {
                currentLeading = null
            } else {
                currentLeading = leadingContent
            }
            if (trailingDefault != 0) {
                currentTrailing = null
            } else {
                currentTrailing = trailingContent
            }
            if (transformationDefault != 0) {
                currentTransformation = VisualTransformation.Defaults.NONE
            } else {
                currentTransformation = visualTransformation
            }
            if (optionsDefault != 0) {
                currentOptions = KeyboardOptions.DEFAULT
            } else {
                currentOptions = keyboardOptions
            }
            if (actionsDefault != 0) {
                currentActions = KeyboardActions.DEFAULT
            } else {
                currentActions = keyboardActions
            }
            if (singleLineDefault != 0) {
                isSingleLine = true
            }
            if (maxLinesDefault != 0) {
                lineLimit = Int.MAX_VALUE
            }
            if (interactionDefault != 0) {
                composerImpl.startReplaceableGroup(-1049353250)
                val remembered = composerImpl.rememberedValue()
                currentInteractionSource = (if (remembered === Composer.Empty) InteractionSources.createRemembered(composerImpl) else remembered) as InteractionSource
                composerImpl.endReplaceableGroup()
            } else {
                currentInteractionSource = interactionSource
            }
            if ((default and 0x40000) != 0) {
                composerImpl.startReplaceableGroup(647202841)
                val shapes = composerImpl.consume(AppShapesLocal.LOCAL) as AppShapes
                composerImpl.endReplaceableGroup()
                currentShape = shapes.fieldShape
                dirty1 = dirty1 and 0xf1ffffff.toInt()
            } else {
                currentShape = shape
            }
            if ((default and 0x80000) != 0) {
                currentColors = FieldDefaults.colors(0L, 0L, 0L, 0L, composerImpl, 4095)
                dirty1 = dirty1 and 0x8fffffff.toInt()
            } else {
                currentColors = colors
            }
        }
        composerImpl.endDefaults()
        val hasError: Boolean
        if (currentError != null) {
            hasError = true
        } else {
            hasError = false
        }
        val measurePolicy = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.Start, composerImpl, 0)
        val keyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap
        val materialized = ComposedModifiers.materialize(composerImpl, currentModifier)
        val constructor = UiNode.Setters.CONSTRUCTOR
        if (composerImpl.applier !is Applier<*>) {
            ComposeErrors.invalidApplier()
            throw NullPointerException()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        NodeUpdater.set(composerImpl, measurePolicy, UiNode.Setters.SET_MEASURE_POLICY)
        NodeUpdater.set(composerImpl, localMap, UiNode.Setters.SET_LOCALS)
        val setKeyHash = UiNode.Setters.SET_KEY_HASH
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            ComposeNodeHelpers.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
        }
        NodeUpdater.set(composerImpl, materialized, UiNode.Setters.SET_MODIFIER)
        val columnScope = ColumnScopeImpl.INSTANCE
        val emptyModifier = Modifier
        composerImpl.startReplaceableGroup(129816000)
        val spacingLocal = AppSpacingLocal.LOCAL
        val spacing = composerImpl.consume(spacingLocal) as AppSpacing
        composerImpl.endReplaceableGroup()
        Label(
            (dirty shr 15) and 0x70, 0, composerImpl,
            androidx.compose.foundation.layout.C.L(emptyModifier, 0.0f, 0.0f, 0.0f, spacing.itemSpacing, 7),
            currentLabel
        )
        val fieldModifier = androidx.compose.foundation.layout.S.Z(emptyModifier, 1.0f)
        composerImpl.startReplaceableGroup(1555367171)
        // Only a non-null, non-empty placeholder yields SupportingText content. Otherwise
        // baseStringTextField gets null.
        val placeholderContent = if (currentPlaceholder != null && currentPlaceholder.length != 0) {
            val placeholderText: String = currentPlaceholder
            val placeholderSingleLine = isSingleLine
            composableLambda(composerImpl, -768472793, true) { innerComposer: Composer, innerChanged: Int ->
                if ((innerChanged and 0xb) == 2 && innerComposer.skipping) {
                    innerComposer.skipToGroupEnd()
                } else {
                    SupportingText(null, placeholderText, placeholderSingleLine, innerComposer, 0, 1)
                }
            }
        } else {
            null
        }
        composerImpl.endReplaceableGroup()
        val shiftedUp = dirty1 shl 24
        val shiftedDown = dirty1 shr 3
        // The flag words are remapped exactly as for baseTextField: fieldModifier is marked 6,
        // leading/trailing move to fields 8/9, and the later dirty1 fields move down one.
        BaseTextFields.baseStringTextField(
            value, onValueChange, fieldModifier, isEnabled, isReadOnly, currentTextStyle, null, placeholderContent,
            currentLeading, currentTrailing, hasError, currentTransformation, currentOptions, currentActions,
            isSingleLine, lineLimit, currentInteractionSource, currentShape, currentColors,
            composerImpl,
            (dirty and 0xe) or 0x180 or (dirty and 0x70) or (dirty and 0x1c00) or (dirty and 0xe000) or (dirty and 0x70000) or (shiftedUp and 0xe000000)
                or (shiftedUp and 0x70000000),
            (shiftedDown and 0x70) or (shiftedDown and 0x380) or (shiftedDown and 0x1c00) or (shiftedDown and 0xe000) or (shiftedDown and 0x70000) or (shiftedDown and 0x380000)
                or (shiftedDown and 0x1c00000) or (shiftedDown and 0xe000000), 64
        )
        val errorText = currentError
        androidx.compose.animation.Code.V(
            columnScope, hasError, null, null, null, null,
            composableLambda(composerImpl, 285318717, true) { _: AnimatedScope, innerComposer: Composer, _: Int ->
                val shownError = errorText ?: ""
                val innerModifier = Modifier
                innerComposer.startReplaceableGroup(129816000)
                val innerSpacing = innerComposer.consume(AppSpacingLocal.LOCAL) as AppSpacing
                innerComposer.endReplaceableGroup()
                ErrorText(
                    0, 0, innerComposer,
                    androidx.compose.foundation.layout.C.L(innerModifier, 0.0f, innerSpacing.itemSpacing, 0.0f, 0.0f, 13),
                    shownError
                )
            },
            composerImpl, 1572870, 30
        )
        composerImpl.startReplaceableGroup(129816000)
        val helperSpacing = composerImpl.consume(spacingLocal) as AppSpacing
        composerImpl.endReplaceableGroup()
        HelperText(
            (dirty shr 24) and 0x70, 0, composerImpl,
            androidx.compose.foundation.layout.C.L(emptyModifier, 0.0f, helperSpacing.itemSpacing, 0.0f, 0.0f, 13),
            currentHelper
        )
        composerImpl.endNode()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { nextComposer: Composer, _: Int ->
            StringTextField(
                value, onValueChange, currentModifier, isEnabled, isReadOnly, currentTextStyle, currentLabel,
                currentPlaceholder, currentError, currentHelper, currentLeading, currentTrailing, currentTransformation,
                currentOptions, currentActions, isSingleLine, lineLimit, currentInteractionSource, currentShape,
                currentColors, nextComposer, ChangedFlags.update(changed or 1), ChangedFlags.update(changed1), default
            )
        }
    }
}

/**
 * Draws the error message in captionStyle with the theme's error color. Unlike Label and
 * HelperText, it emits a text node even for null or empty text.
 */
fun ErrorText(
    changed: Int,
    default: Int,
    composer: Composer,
    modifier: Modifier?,
    text: String?
) {
    val composerImpl = composer.startRestartGroup(206272090)
    val modifierDefault = default and 1
    var dirty: Int
    var currentModifier: Modifier?
    if (modifierDefault != 0) {
        dirty = changed or 6
        currentModifier = modifier
    } else if ((changed and 0xe) == 0) {
        currentModifier = modifier
        dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
    } else {
        currentModifier = modifier
        dirty = changed
    }
    if ((2 and default) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or if (composerImpl.changed(text)) 32 else 16
    }
    // This is the same two-field skip test as in Label, with mask 0x5b and expected 18.
    if ((dirty and 0x5b) == 18 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            currentModifier = Modifier
        }
        // null becomes "", so the node is still composed. This is the empty text that an error of
        // "" reaches from the field functions.
        val shownText = text ?: ""
        composerImpl.startReplaceableGroup(-627223461)
        composerImpl.startReplaceableGroup(-794304100)
        val typography = composerImpl.consume(AppTypographyLocal.LOCAL) as AppTypography
        composerImpl.endReplaceableGroup()
        val baseStyle = typography.captionStyle
        composerImpl.startReplaceableGroup(1911301531)
        val colors = composerImpl.consume(AppColorsLocal.LOCAL) as AppColors
        composerImpl.endReplaceableGroup()
        // The caption style is given colors.error as its color, in place of the secondaryContent
        // that HelperText uses.
        val style = TextStyle.copy(
            baseStyle, colors.error, 0L, null, null, null, 0L, null, null, 0, 0L, null, null, 16777214
        )
        composerImpl.endReplaceableGroup()
        // Only the modifier flag is shifted into BasicTexts.text's field 1. Text's field stays 0
        // because shownText may differ from text.
        BasicTexts.text(
            shownText, currentModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
            composerImpl, (dirty shl 3) and 0x70, 0, 65532
        )
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // The restart call passes the original text, so a null message is again drawn as "".
        scope.updateScope { nextComposer: Composer, _: Int ->
            ErrorText(ChangedFlags.update(changed or 1), default, nextComposer, currentModifier, text)
        }
    }
}
