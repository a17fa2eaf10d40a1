/*
 * Builds a constraint-based card as a Compose composition lambda, emitting a header, a text
 * column, an action box and a details column against four references from one ConstraintScope.
 * Each child's constraint block is cached in the composer and rebuilt only when the references it
 * depends on change. Text styles and colors come from LoginState, and isLoading switches both the
 * title source and several colors. A horizontal barrier is registered between the text column and
 * the details column. After every child is emitted, any change in the scope's helper hash code
 * makes the body call onDismiss.
 */
package unnamed

import androidx.compose.ui.platform.LocalContext
import androidx.compose.material.Text
import coil.ImageLoader
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement

/**
 * Composable body of the booking card, laid out by constraint references: header, text column,
 * action box and details column.
 */
internal class BookingCardContent (
    val scope: ConstraintScope,
    val onDismiss: () -> Unit,
    val title: String,
    val message: String,
    val style: BookingIcon,
    val isCompact: Boolean,
    val isEnabled: Boolean,
    val isLoading: Boolean,
    val isError: Boolean,
    val state: LoginState,
    val colors: ImageLoader,
    val primaryText: UiText?,
    val secondaryText: UiText?,
    val showAction: Boolean,
    val onAction: () -> Unit,
    val actionLabel: UiText,
    val footer: String,
    val footerText: UiText
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing to recompose when the parameters are unchanged and skipping is allowed
        if (((changed and 0xb) xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Read before reset so that the comparison at the end sees the value from before this
            // pass.
            val previousHelpersHashCode = scope.helpersHashCode
            scope.reset()
            composer.startReplaceableGroup(1042857285)
            // Destructuring is positional, so swapping names here would attach constraints to the
            // wrong child.
            val (headerRef, textRef, actionRef, detailsRef) = scope.createRefs()
            val modifier = Modifier

            composer.startReplaceableGroup(587830244)
            // The header is positioned only relative to textRef, so its cached block is rebuilt
            // only when that reference changes.
            val headerChanged = composer.changed(textRef)
            // rememberedValue reads the slot at the current position inside this group, and
            // updateRememberedValue overwrites that slot when a rebuild happens.
            var headerBlock = composer.rememberedValue()
            if (headerChanged || headerBlock === Composer.Empty) {
                headerBlock = HeaderConstraints(textRef)
                composer.updateRememberedValue(headerBlock)
            }
            val headerConstraints = headerBlock as (Any?) -> Unit
            composer.endReplaceableGroup()
            val headerModifier = ConstraintScope.constrainAs(modifier, headerRef, headerConstraints)
            // The header receives the card's display flags and LoginState directly and does its
            // own layout inside headerModifier.
            LoginHeader(headerModifier, title, message, style, isCompact, isEnabled, isLoading, isError, state, colors,
                    composer, 1073745920, 0)

            composer.startReplaceableGroup(587857698)
            // The non-short-circuit or runs all three changed calls every time. This keeps the
            // composer's slot reads in the same positions across compositions.
            val textChanged = composer.changed(headerRef) or composer.changed(actionRef) or composer.changed(detailsRef)
            var textBlock = composer.rememberedValue()
            if (textChanged || textBlock === Composer.Empty) {
                textBlock = TextConstraints(headerRef, actionRef, detailsRef)
                composer.updateRememberedValue(textBlock)
            }
            val textConstraints = textBlock as (Any?) -> Unit
            composer.endReplaceableGroup()
            val textModifier = ConstraintScope.constrainAs(modifier, textRef, textConstraints)
            val top = Arrangement.Top
            val start = Alignment.Start
            // The text column stacks its children from the top and aligns them to the start.
            val textPolicy = columnMeasurePolicy(top, start, composer, 0)
            val textKeyHash = composer.compoundKeyHash
            val textLocals = composer.currentCompositionLocalMap
            val textNodeModifier = materializeModifier(composer, textModifier)
            val nodeFactory = UiNode.Companion.Constructor
            // The composer must carry an Applier before a UI node is created or reused below.
            if (composer.applier !is Applier<*>) {
                ComposeErrors.invalidApplier()
            }
            composer.startReusableNode()
            // A new node is created on first insertion. On recomposition the existing node is
            // reused and only updated.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = UiNode.Companion.SetMeasurePolicy
            NodeUpdater.set(composer, textPolicy, setMeasurePolicy)
            val setCompositionLocals = UiNode.Companion.SetResolvedCompositionLocals
            NodeUpdater.set(composer, textLocals, setCompositionLocals)
            val setCompositeKeyHash = UiNode.Companion.SetCompositeKeyHash
            // The key hash is written only when inserting or when the stored hash differs from the
            // current one.
            if (composer.inserting || composer.rememberedValue() != textKeyHash) {
                ComposeNodeHelpers.updateKeyHash(textKeyHash, composer, textKeyHash, setCompositeKeyHash)
            }
            val setModifier = UiNode.Companion.SetModifier
            NodeUpdater.set(composer, textNodeModifier, setModifier)

            val titleText: String
            // While loading, the title is primaryText resolved against LocalContext, or an empty
            // string when primaryText is null. Otherwise the title comes from a fixed string
            // resource.
            if (isLoading) {
                composer.startReplaceableGroup(2130601983)
                titleText = primaryText?.asString(composer.consume(LocalContext)) ?: ""
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(2130724681)
                titleText = stringResource(2131951970, composer)
                composer.endReplaceableGroup()
            }
            val titleStyle = state.titleStyle(composer).value
            // The title color depends on isLoading through state.titleColor.
            Text(titleText, null, state.titleColor(isLoading, composer).value.value, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530)

            composer.startReplaceableGroup(-1178181174)
            val subtitle = secondaryText?.asString(composer.consume(LocalContext))
            composer.endReplaceableGroup()
            // The subtitle is emitted only when it resolves to a non-empty string. A null
            // secondaryText or an empty result adds no Text to the column.
            if (subtitle != null && subtitle.length != 0) {
                composer.startReplaceableGroup(-794304100)
                val typography = composer.consume(LocalTypography)
                composer.endReplaceableGroup()
                val subtitleStyle = typography.body
                Text(subtitle, null, state.subtitleColor(composer).value.value, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0, 65530)
            }
            // Closes the text column node opened by startReusableNode above.
            composer.endNode()

            composer.startReplaceableGroup(587905024)
            // The action box is constrained only against textRef.
            val actionChanged = composer.changed(textRef)
            var actionBlock = composer.rememberedValue()
            if (actionChanged || actionBlock === Composer.Empty) {
                actionBlock = ActionConstraints(textRef)
                composer.updateRememberedValue(actionBlock)
            }
            val actionConstraints = actionBlock as (Any?) -> Unit
            composer.endReplaceableGroup()
            val actionModifier = ConstraintScope.constrainAs(modifier, actionRef, actionConstraints)
            // The action box places its content at the top start.
            val boxPolicy = boxMeasurePolicy(Alignment.TopStart, false)
            val actionKeyHash = composer.compoundKeyHash
            val actionLocals = composer.currentCompositionLocalMap
            val actionNodeModifier = materializeModifier(composer, actionModifier)
            if (composer.applier !is Applier<*>) {
                ComposeErrors.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, boxPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, actionLocals, setCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != actionKeyHash) {
                ComposeNodeHelpers.updateKeyHash(actionKeyHash, composer, actionKeyHash, setCompositeKeyHash)
            }
            NodeUpdater.set(composer, actionNodeModifier, setModifier)
            // When showAction is false, the box node is still emitted but stays empty.
            if (showAction) {
                composer.startReplaceableGroup(-1178152660)
                val clickChanged = composer.changed(onAction)
                var clickHandler = composer.rememberedValue()
                // The click wrapper is remembered and rebuilt only when onAction changes, so an
                // unchanged callback keeps the same handler instance.
                if (clickChanged || clickHandler === Composer.Empty) {
                    clickHandler = ActionClickHandler(onAction)
                    composer.updateRememberedValue(clickHandler)
                }
                val onClick = clickHandler as () -> Unit
                composer.endReplaceableGroup()
                IconButton(onClick, modifier.size(40f), false, null,
                        composableLambda(composer, 1736861132, true, ActionIconContent(state, isLoading)), composer, 24624, 12)
            }
            // Closes the action box node.
            composer.endNode()

            // Barrier after the text and header references, registered as a constraint helper
            val barrierElements = arrayOf(textRef, headerRef)
            val barrierMargin = 0f
            // The barrier takes the current helper id and the next helper gets the following one.
            // For example, helperId 0 gives the barrier id 0 and leaves helperId at 1.
            val barrierId = scope.helperId
            scope.helperId = barrierId + 1
            scope.tasks.add(BarrierTask(barrierId, barrierMargin, barrierElements))
            // Folds a fixed seed, each barrier element and the margin into the scope's helper
            // hash. A change to any of these changes helpersHashCode, and that change triggers the
            // check at the end.
            scope.updateHelpersHashCode(15)
            for (element in barrierElements) {
                scope.updateHelpersHashCode(element.hashCode())
            }
            scope.updateHelpersHashCode(barrierMargin.hashCode())
            // This anchor refers to the barrier just registered, by its id.
            val barrier = BaseConstraintScope.HorizontalAnchor(barrierId, 0)

            composer.startReplaceableGroup(587943305)
            // The details column depends on both textRef and the barrier anchor, so a change in
            // either rebuilds its constraint block.
            val detailsChanged = composer.changed(textRef) or composer.changed(barrier)
            var detailsBlock = composer.rememberedValue()
            if (detailsChanged || detailsBlock === Composer.Empty) {
                detailsBlock = DetailsConstraints(textRef, barrier)
                composer.updateRememberedValue(detailsBlock)
            }
            val detailsConstraints = detailsBlock as (Any?) -> Unit
            composer.endReplaceableGroup()
            val detailsModifier = ConstraintScope.constrainAs(modifier, detailsRef, detailsConstraints)
            val detailsPolicy = columnMeasurePolicy(Arrangement.Top, start, composer, 0)
            val detailsKeyHash = composer.compoundKeyHash
            val detailsLocals = composer.currentCompositionLocalMap
            val detailsNodeModifier = materializeModifier(composer, detailsModifier)
            val detailsNodeFactory = UiNode.Companion.Constructor
            if (composer.applier !is Applier<*>) {
                ComposeErrors.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(detailsNodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, detailsPolicy, UiNode.Companion.SetMeasurePolicy)
            NodeUpdater.set(composer, detailsLocals, UiNode.Companion.SetResolvedCompositionLocals)
            val detailsSetCompositeKeyHash = UiNode.Companion.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != detailsKeyHash) {
                ComposeNodeHelpers.updateKeyHash(detailsKeyHash, composer, detailsKeyHash, detailsSetCompositeKeyHash)
            }
            NodeUpdater.set(composer, detailsNodeModifier, UiNode.Companion.SetModifier)

            composer.startReplaceableGroup(129816000)
            val spacing = composer.consume(LocalSpacing)
            composer.endReplaceableGroup()
            // Medium spacing from LocalSpacing separates the divider above and below.
            Spacer(composer, modifier.size(spacing.medium))
            Divider(null, state.dividerColor(composer).value.value, 0.0F, 0.0F, composer, 0, 13)
            composer.startReplaceableGroup(129816000)
            val spacingAfterDivider = composer.consume(LocalSpacing)
            composer.endReplaceableGroup()
            Spacer(composer, modifier.size(spacingAfterDivider.medium))

            // actionLabel is resolved against LocalContext, the same way the title and subtitle
            // are.
            val labelText = actionLabel.asString(composer.consume(LocalContext))
            val labelStyle = state.labelStyle(composer).value
            Text(labelText, null, state.labelColor(composer).value.value, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, labelStyle, composer, 0, 0, 65530)
            composer.startReplaceableGroup(129816000)
            val spacingAfterLabel = composer.consume(LocalSpacing)
            composer.endReplaceableGroup()
            Spacer(composer, modifier.size(spacingAfterLabel.small))

            val footerStyle = state.valueStyle(composer).value
            // The footer's color changes with isLoading, while its style does not.
            val footerColor = state.valueColor(isLoading, composer).value.value
            Text(footer, null, footerColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    footerStyle, composer, 0, 0, 65530)
            composer.startReplaceableGroup(129816000)
            val spacingAfterFooter = composer.consume(LocalSpacing)
            composer.endReplaceableGroup()
            Spacer(composer, modifier.size(spacingAfterFooter.small))

            val footerTextValue = footerText.asString(composer.consume(LocalContext))
            val captionStyle = state.captionStyle(composer).value
            Text(footerTextValue, null, state.captionColor(isLoading, composer).value.value, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 0, 0, 65530)
            // Closes the details column node.
            composer.endNode()
            // Ends the replaceable group opened before the references were created.
            composer.endReplaceableGroup()

            // Constraint helpers changed during this composition
            if (scope.helpersHashCode != previousHelpersHashCode) {
                onDismiss()
            }
        }
    }
}
