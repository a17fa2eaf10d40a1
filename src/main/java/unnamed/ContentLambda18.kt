/*
 * Renders a scrollable vertical column of profile content as a Compose content lambda that
 * receives padding values: an icon, a greeting headline, a subtitle, a body text and a trailing
 * spacer. The invoke method first works out dirty flags for the padding argument, then either
 * emits the whole column or skips to the end of its group. The column node is emitted inline, so
 * starting the node, creating or reusing it, setting its properties, emitting its children and
 * calling endNode must stay in this order and stay balanced.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
/**
 * The stored modifier is the starting point of the column's modifier chain, and the arity 3 given
 * to Lambda matches the three parameters of Function3.
 */
internal class ContentLambda18(val modifier: Modifier) :
    kotlin.jvm.internal.Lambda<Unit>(3),
    Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(paddings: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller has not supplied the change state of paddings (the bits under mask 14
        // are zero), the composer is asked, and 4 is recorded for changed or 2 for unchanged.
        if ((changed and 14) == 0) {
            dirty = changed or (if (composer.changed(paddings)) 4 else 2)
        }

        // Example: changed 0 with unchanged paddings gives dirty 2, and 2 and 91 is 2, not 18, so
        // the body still runs; the body is skipped only when the masked bits equal exactly 18 and
        // the composer is skipping.
        if ((dirty and 91) != 18 || !composer.skipping) {
            val scrollState = Scrolling.rememberState(composer)
            // Scrolling is applied to this.modifier, the class property; from here on the local
            // modifier shadows it inside this block.
            val modifier = androidx.compose.foundation.layout.C.F(
                androidx.compose.foundation.layout.C.B(
                    Scrolling.vertical(this.modifier, scrollState, false, 14),
                    paddings
                ),
                AppTheme.dimensions(composer).spacing,
                0.0f,
                2
            )
            val measurePolicy = ColumnLayout.measurePolicy(
                Arrangement.vertical,
                Alignments.horizontal,
                composer,
                0
            )
            // The key hash, the composition locals and the materialized modifier are read here and
            // written to the node below, after it is created or reused.
            val currentCompositeKeyHash = composer.compoundKeyHash
            val compositionLocalMap = composer.currentCompositionLocalMap
            val materialized = Modifiers.materialize(composer, modifier)
            val constructor = UiNode.Companion.Constructor
            // Column node, emitted inline
            if (composer.applier !is Applier<*>) {
                ComposeErrors.invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new node is built from the constructor; on recomposition the
            // existing node is reused in its place.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, measurePolicy, UiNode.Companion.SetMeasurePolicy)
            NodeUpdater.set(composer, compositionLocalMap, UiNode.Companion.SetResolvedCompositionLocals)
            val setCompositeKeyHash = UiNode.Companion.SetCompositeKeyHash
            // The key hash is written when the node is being inserted, or when it differs from the
            // value remembered for this slot.
            if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                ComposeNodeHelpers.updateKeyHash(
                    currentCompositeKeyHash,
                    composer,
                    currentCompositeKeyHash,
                    setCompositeKeyHash
                )
            }
            NodeUpdater.set(composer, materialized, UiNode.Companion.SetModifier)

            val painterId = R.drawable.ic_profile
            val painter = Painters.resource(painterId, composer, 0)
            // Each child's spacing modifier starts from the plain Modifier companion, so children
            // do not inherit the column's scroll or padding.
            val baseModifier = Modifier
            Images.image(
                painter,
                null,
                androidx.compose.foundation.layout.C.L(
                    baseModifier, 0.0f, 0.0f, 0.0f, AppTheme.dimensions(composer).iconSpacing, 7
                ),
                null,
                null,
                0.0f,
                null,
                composer,
                56,
                120
            )

            // The greeting, subtitle and body all use the theme text color, each with a different
            // typography style; the subtitle and body are looked up by integer resource ids.
            val greeting = StringResources.get(R.string.profile_greeting, composer)
            val textStyle = AppTheme.typography(composer).headline
            val primary = AppTheme.colors(composer).text
            Texts.text(
                greeting,
                androidx.compose.foundation.layout.C.L(
                    baseModifier, 0.0f, 0.0f, 0.0f, AppTheme.dimensions(composer).titleSpacing, 7
                ),
                primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65528
            )

            val subtitle = StringResources.get(2131952679, composer)
            val subtitleStyle = AppTheme.typography(composer).subtitle
            val subtitleColor = AppTheme.colors(composer).text
            Texts.text(
                subtitle,
                androidx.compose.foundation.layout.C.L(
                    baseModifier, 0.0f, 0.0f, 0.0f, AppTheme.dimensions(composer).spacing, 7
                ),
                subtitleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0, 65528
            )

            val body = StringResources.get(2131952678, composer)
            val bodyStyle = AppTheme.typography(composer).body
            val bodyColor = AppTheme.colors(composer).text
            Texts.text(
                body,
                androidx.compose.foundation.layout.C.L(
                    baseModifier, 0.0f, 0.0f, 0.0f, AppTheme.dimensions(composer).spacing, 7
                ),
                bodyColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65528
            )

            Spacers.spacer(
                composer,
                androidx.compose.foundation.layout.S.B(baseModifier, AppTheme.dimensions(composer).spacing)
            )
            // Closes the node opened by startReusableNode, so every child emitted above becomes
            // part of the column.
            composer.endNode()
            return
        } else {
            // Skipping keeps the content emitted by an earlier composition in place.
            composer.skipToGroupEnd()
            return
        }
    }
}
