/*
 * Renders a latest-article card in Compose: a Card whose column holds the article title, a fixed
 * image, the article's button text and a secondary button that calls onReadMoreClicked. The outer
 * function tracks the change state of item, modifier and callback in three-bit slots of dirty and
 * skips the card when all three are unchanged. Otherwise it resolves the modifier default, reads
 * spacing and colour tokens from composition locals and passes a column lambda to Cards.card. A
 * restart scope calls the function again with bit 0 of changed set.
 */
package unnamed

import android.content.Context
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.platform.LocalContext

fun ReadMoreItemContent(
    item: HealthFeed.LatestArticleItem,
    modifier: Modifier?,
    onReadMoreClicked: Function0<Unit>,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    // Slots: item in bits 1 to 3, modifier in bits 4 to 6 and the callback in bits 7 to 9; the
    // composer is asked only when changed has no bits for a slot.
    var dirty = changed
    val restartComposer = composer.startRestartGroup(-1436292682)
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (restartComposer.changed(item)) 4 else 2) or changed
    }
    val modifierDefault = defaults and 2
    var currentModifier: Modifier?
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
        currentModifier = modifier
    } else if ((changed and 0x70) == 0) {
        currentModifier = modifier
        dirty = dirty or (if (restartComposer.changed(modifier)) 32 else 16)
    } else {
        currentModifier = modifier
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(onReadMoreClicked)) 256 else 128)
    }
    // 146 is 2 + 16 + 128, the unchanged bit of each of the three slots, so the card is skipped
    // only when every parameter is unchanged.
    if ((dirty and 0x2db) == 146 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        val empty = Modifier
        if (modifierDefault != 0) {
            // A defaulted modifier becomes Modifier; a non-defaulted modifier must not be null,
            // because it is dereferenced with !! on the next line.
            currentModifier = empty
        }
        val cardModifier = currentModifier!!.then(androidx.compose.foundation.layout.S.Z(empty, 1.0f))
        restartComposer.startReplaceGroup(129816000)
        // The card corners use the large spacing value, so they follow the spacing scale in the
        // composition.
        val spacing = restartComposer.consume(SpacingLocals.LOCAL) as SpacingScale
        restartComposer.endReplaceGroup()
        val cardShape = RoundedShapes.rounded(spacing.large)
        val elevation = CardElevations.DEFAULT
        restartComposer.startReplaceGroup(1911301531)
        val colors = restartComposer.consume(ColorTokenLocals.LOCAL) as ColorTokens
        restartComposer.endReplaceGroup()
        // The column content skips only when its one slot reads unchanged and the composer is
        // skipping.
        val cardContent: (Composer, Int) -> Unit = { inner, flags ->
            if ((flags and 0xb) == 2 && inner.skipping) {
                inner.skipToGroupEnd()
            } else {
                val fullWidth = Modifier
                val padded = androidx.compose.foundation.layout.C.C(
                    androidx.compose.foundation.layout.S.Z(fullWidth, 1.0f),
                    AppTheme.spacing(inner).large,
                )
                Arrangement.Top
                // Children are placed top to bottom at start alignment, with the large spacing
                // between them.
                val policy = ColumnLayout.measurePolicy(
                    Arrangement.spacedBy(AppTheme.spacing(inner).large),
                    AlignmentSpec.START,
                    inner,
                    0,
                )
                val keyHash = inner.compoundKeyHash
                val locals = inner.localMap()
                val materialized = ModifierMaterializer.materialize(inner, padded)
                val factory = UiNode.CONSTRUCTOR
                if (inner.applier !is NodeApplier) {
                    ComposeErrors.invalidApplier()
                    throw NullPointerException()
                }
                inner.startReusableNode()
                if (inner.inserting) {
                    inner.createNode(factory)
                } else {
                    inner.useNode()
                }
                NodeUpdater.set(inner, policy, UiNode.SET_MEASURE_POLICY)
                NodeUpdater.set(inner, locals, UiNode.SET_LOCALS)
                val setKeyHash = UiNode.SET_KEY_HASH
                // The node is created while inserting and reused otherwise; the key hash is
                // written only when it is new or differs.
                if (inner.inserting || inner.rememberedValue() != keyHash) {
                    ComposeNodeHelpers.updateKeyHash(keyHash, inner, keyHash, setKeyHash)
                }
                NodeUpdater.set(inner, materialized, UiNode.SET_MODIFIER)
                val article = item
                val title = article.title
                val localContext = LocalContext
                // Texts are resolved against the Context from LocalContext, so they are re-read on
                // each recomposition that reaches here.
                TextBlocks.text(
                    title.toText(inner.consume(localContext) as Context),
                    null,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    AppTheme.typography(inner).titleStyle,
                    inner,
                    0,
                    126,
                )
                // The image is clipped to corners of the medium spacing value.
                val imageModifier = DrawModifiers.clip(
                    androidx.compose.foundation.layout.C.L(
                        androidx.compose.foundation.layout.S.Z(fullWidth, 1.0f),
                        0.0f,
                        AppTheme.spacing(inner).small,
                        0.0f,
                        0.0f,
                        13,
                    ),
                    RoundedShapes.rounded(AppTheme.spacing(inner).medium),
                )
                val scale = ImageScale.Fit
                Images.image(
                    Painters.painterResource(2131231258, inner, 0),
                    null,
                    imageModifier,
                    null,
                    scale,
                    0.0f,
                    null,
                    inner,
                    24632,
                    104,
                )
                // The button text shown as body copy is the same field that ReadMoreButtonLabel
                // receives.
                val context = inner.consume(localContext) as Context
                TextBlocks.text(
                    article.buttonText.toText(context),
                    null,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    AppTheme.typography(inner).bodyStyle,
                    inner,
                    0,
                    126,
                )
                val buttonModifier = androidx.compose.foundation.layout.C.L(
                    androidx.compose.foundation.layout.S.Z(fullWidth, 1.0f),
                    0.0f,
                    AppTheme.spacing(inner).small,
                    0.0f,
                    0.0f,
                    13,
                )
                val icon = ButtonSlots.ICON
                val label = composableLambda(inner, -347676232, true, ReadMoreButtonLabel(article))
                // The callback is passed straight to the button, so each click invokes
                // onReadMoreClicked.
                Buttons.secondaryButton(
                    onReadMoreClicked,
                    buttonModifier,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    icon,
                    label,
                    inner,
                    0,
                    3456,
                    4092,
                )
                // This closes the column node opened by startReusableNode above.
                inner.endNode()
            }
        }
        // The card's background comes from the cardBackground colour token read above.
        Cards.card(
            cardModifier,
            cardShape,
            0L,
            colors.cardBackground,
            elevation,
            composableLambda(restartComposer, -488723431, true, cardContent),
            restartComposer,
            1572864,
            20,
        )
    }
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        val finalModifier = currentModifier
        // The restart lambda passes the modifier resolved on this pass with the original defaults
        // and bit 0 set in changed.
        scope.updateScope { recomposer: Composer, _: Int ->
            ReadMoreItemContent(item, finalModifier, onReadMoreClicked, recomposer, ChangedFlags.update(changed or 1), defaults)
        }
    }
}
