/*
 * Emits a row layout node holding an optional resource icon followed by a text, and gives the icon
 * and the text animated modifiers driven by opposite values of visible. The call method is the
 * body that runs with a visibility scope, a composer and change flags. It builds the node by hand
 * through the composer: start a reusable node, create or reuse it, then push the measure policy,
 * composition locals, key hash and modifier. It then emits the children and ends the node.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
/**
 * Values captured for one row; an iconRes of zero means no image is emitted, and maxLines is
 * handed to the text unchanged.
 */
class AnimatedIconContent(
    @JvmField val visible: Boolean,
    @JvmField val iconRes: Int,
    @JvmField val startPadding: Float,
    @JvmField val endPadding: Float,
    @JvmField val iconSize: Float,
    @JvmField val iconTint: TintFilter?,
    @JvmField val text: String,
    @JvmField val maxLines: Int
) : Lambda<Any?>(3), TriFunction {

    override fun call(scope: Any?, composer: Any?, changed: Any?): Any? {
        // These casts throw ClassCastException on other argument types; the scope is only checked
        // here and not used afterwards.
        scope as VisibilityScope
        val uiComposer = composer as Composer
        (changed as Number).toInt()
        val modifier = Modifier
        // the icon is shown while the text is hidden, and the other way round
        val iconModifier = AnimatedModifiers.animate(modifier, !visible, IconAnimation, uiComposer, 6)
        val rowPolicy = RowLayout.measurePolicy(Arrangement.rowArrangement, UiAlignment.verticalAlignment, uiComposer, 54)
        val keyHash = uiComposer.compoundKeyHash
        val localMap = uiComposer.currentCompositionLocalMap
        val materialized = Materializer.materialize(uiComposer, modifier)
        val factory = UiNode.nodeFactory
        // Nodes may only be created against the node applier; any other applier goes to the error
        // helper before a node is started.
        if (uiComposer.applier !is NodeApplier) {
            ComposeErrors.invalidApplier()
        }
        uiComposer.startReusableNode()
        // inserting is true on the first composition, so the node comes from the factory; on later
        // passes the existing node is reused.
        if (uiComposer.inserting) {
            uiComposer.createNode(factory)
        } else {
            uiComposer.useNode()
        }
        NodeUpdater.set(uiComposer, rowPolicy, UiNode.setMeasurePolicy)
        NodeUpdater.set(uiComposer, localMap, UiNode.setLocalMap)
        val hashSetter = UiNode.setCompositeKeyHash
        // The key hash is written only for a new node or when the remembered value differs, which
        // avoids setting it again on every recomposition.
        if (uiComposer.inserting || uiComposer.rememberedValue() != keyHash) {
            ComposeNodeHelpers.updateKeyHash(keyHash, uiComposer, keyHash, hashSetter)
        }
        NodeUpdater.set(uiComposer, materialized, UiNode.setModifier)
        // The icon gets its own replaceable group, so switching iconRes between zero and non-zero
        // adds or removes the image without shifting the text's slots.
        uiComposer.startReplaceableGroup(1665468335)
        val icon = iconRes
        if (icon != 0) {
            ImageComposable.image(
                ResourcePainters.painter(icon, uiComposer, 0),
                null,
                androidx.compose.ui.platform.V.Code(
                    androidx.compose.foundation.layout.S.L(
                        androidx.compose.foundation.layout.C.L(iconModifier, startPadding, 0.0f, endPadding, 0.0f, 10),
                        iconSize
                    ),
                    "icon"
                ),
                null,
                ScaleMode.fit,
                0.0f,
                iconTint,
                uiComposer,
                24632,
                40
            )
        }
        uiComposer.endReplaceableGroup()
        // The text style is read from the composition local, so the text follows the surrounding
        // style.
        val textStyle = uiComposer.consume(TextComposable.localTextStyle) as TextStyling
        val textModifier = AnimatedModifiers.animate(modifier, visible, TextAnimation, uiComposer, 6)
        val alignment = TextAlignment(3)
        TextComposable.text(
            text, textModifier, 0L, 0L, null, null, null, 0L, null, alignment, 0L, 0, false, maxLines, 0, null,
            textStyle, uiComposer, 0, 0, 56828
        )
        // Closes the node opened by startReusableNode; the start and end calls must stay paired.
        uiComposer.endNode()
        return Unit
    }
}
