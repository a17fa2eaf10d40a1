/*
 * Composes a full-width column with an optional image, loaded through the given image loader, and
 * an optional title text below it. It follows the composer protocol by hand: it opens a restart
 * group and resolves defaulted parameters from the defaults bits. It then builds the column node,
 * emits its children in replaceable groups and ends the node. Last, it registers a restart lambda
 * that recomposes the function with the same arguments.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import coil.ImageLoader
import androidx.compose.runtime.Composer
fun TitledImageRow(
    modifier: Modifier?,
    title: String,
    icon: ImageSource?,
    imageLoader: ImageLoader,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    // The restart group lets the runtime re-run only this function; it is closed by
    // endRestartGroup near the end.
    val restartComposer = composer.startRestartGroup(297370705)
    val emptyModifier = Modifier
    // bit 0 of defaults: modifier not given, bit 2: icon not given
    val resolvedModifier = if ((defaults and 1) != 0) emptyModifier else modifier
    // For example, defaults = 5 sets bits 0 and 2, so the modifier falls back to the empty one and
    // the icon to null, and no image is shown.
    val resolvedIcon = if ((defaults and 4) != 0) null else icon
    val columnModifier = androidx.compose.foundation.layout.C.L(
        androidx.compose.foundation.layout.S.Z(resolvedModifier, 1.0f),
        0.0f,
        DimenResources.dimension(2131166150, restartComposer),
        0.0f,
        DimenResources.dimension(2131166149, restartComposer),
        5
    )
    // Spacing is read from its composition local inside a replaceable group, and each later read
    // repeats the same group key and local.
    restartComposer.startReplaceableGroup(129816000)
    val spacingLocal = SpacingTokens.localSpacing
    val spacing = restartComposer.consume(spacingLocal) as Spacing
    restartComposer.endReplaceableGroup()
    val paddedModifier = androidx.compose.foundation.layout.C.F(columnModifier, spacing.contentPadding, 0.0f, 2)
    val horizontalAlignment = UiAlignment.horizontalAlignment
    val columnPolicy = ColumnLayout.measurePolicy(Arrangement.columnArrangement, horizontalAlignment, restartComposer, 48)
    val keyHash = restartComposer.compoundKeyHash
    val localMap = restartComposer.currentCompositionLocalMap
    val materialized = Materializer.materialize(restartComposer, paddedModifier)
    val factory = UiNode.nodeFactory
    // Nodes may only be created against the node applier; any other applier goes to the error
    // helper before a node is started.
    if (restartComposer.applier !is NodeApplier) {
        ComposeErrors.invalidApplier()
    }
    restartComposer.startReusableNode()
    // On the first composition a new node comes from the factory; afterwards the existing node is
    // reused.
    if (restartComposer.inserting) {
        restartComposer.createNode(factory)
    } else {
        restartComposer.useNode()
    }
    NodeUpdater.set(restartComposer, columnPolicy, UiNode.setMeasurePolicy)
    NodeUpdater.set(restartComposer, localMap, UiNode.setLocalMap)
    val hashSetter = UiNode.setCompositeKeyHash
    // The key hash is written only for a new node or when the remembered value differs.
    if (restartComposer.inserting || restartComposer.rememberedValue() != keyHash) {
        ComposeNodeHelpers.updateKeyHash(keyHash, restartComposer, keyHash, hashSetter)
    }
    NodeUpdater.set(restartComposer, materialized, UiNode.setModifier)
    // This group wraps the image branch, so when the icon changes between null and non-null only
    // its slots are added or removed.
    restartComposer.startReplaceableGroup(2108968211)
    if (resolvedIcon != null) {
        restartComposer.startReplaceableGroup(129816000)
        val iconSpacing = restartComposer.consume(spacingLocal) as Spacing
        restartComposer.endReplaceableGroup()
        val imageModifier = androidx.compose.foundation.layout.V.Code(
            androidx.compose.foundation.layout.S.S(
                androidx.compose.foundation.layout.S.h(
                    androidx.compose.foundation.layout.C.L(emptyModifier, 0.0f, 0.0f, 0.0f, iconSpacing.imageSpacing, 7),
                    200
                ),
                0.0f,
                45,
                1
            ),
            1.0f
        )
        AsyncImages.show(
            ImageModels.from(resolvedIcon),
            imageLoader,
            imageModifier,
            ResourcePainters.painter(2131231206, restartComposer, 0),
            restartComposer
        )
    }
    restartComposer.endReplaceableGroup()
    // An empty title emits no text, so a row with neither icon nor title is an empty column.
    if (title.isNotEmpty()) {
        restartComposer.startReplaceableGroup(129816000)
        val titleSpacing = restartComposer.consume(spacingLocal) as Spacing
        restartComposer.endReplaceableGroup()
        val titleModifier = androidx.compose.foundation.layout.C.L(emptyModifier, 0.0f, titleSpacing.titleSpacing, 0.0f, 0.0f, 13)
        restartComposer.startReplaceableGroup(-794304100)
        val typography = restartComposer.consume(TypographyTokens.localTypography) as AppTypography
        restartComposer.endReplaceableGroup()
        val titleStyle = typography.title
        TextComposable.text(
            title, titleModifier, 0L, 0L, null, null, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null,
            titleStyle, restartComposer, (changed shr 3) and 0xe, 0, 65020
        )
    }
    // Closes the column node; it must pair with startReusableNode above.
    restartComposer.endNode()
    // endRestartGroup returns null when no restart scope is needed. Otherwise the lambda
    // re-invokes this function with the resolved modifier and icon, the original defaults, and
    // changed with its lowest bit set, passed through ChangedFlags.update.
    val restartScope = restartComposer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateScope { nextComposer: Composer, _: Int ->
            TitledImageRow(
                resolvedModifier,
                title,
                resolvedIcon,
                imageLoader,
                nextComposer,
                ChangedFlags.update(changed or 1),
                defaults
            )
        }
    }
}
