/*
 * Composable header card for a clinic. It works out which parameters changed and skips when none
 * did. Otherwise it builds a card from the dimension locals, with content made from clinicName and
 * onClick. A restart scope re-runs it with the same arguments.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
fun ClinicHeader(
    changed: Int,
    defaults: Int,
    composer: Composer,
    modifier: Modifier?,
    clinicName: String,
    onClick: (() -> Unit)?,
) {
    val group = composer.startRestartGroup(-264985123)
    // Each parameter gets its own bits in dirty: 4 when changed, 2 when unchanged, and a defaulted
    // one counts as unchanged. clinicName uses the lowest bits, onClick uses 32 or 16, and
    // modifier uses 256 or 128.
    var dirty = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 0xe) == 0) {
        (if (group.changed(clinicName)) 4 else 2) or changed
    } else {
        changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or if (group.changedInstance(onClick)) 32 else 16
    }
    val modifierDefaulted = defaults and 4
    var headerModifier = modifier
    if (modifierDefaulted != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or if (group.changed(modifier)) 256 else 128
    }
    // With all three unchanged and no other bits set, dirty is 2 | 16 | 128 = 146, and masking
    // with 0x2db keeps 146, so the header is skipped.
    if ((dirty and 0x2db) == 146 && group.skipping) {
        group.skipToGroupEnd()
    } else {
        val companion: Modifier = Modifier
        if (modifierDefaulted != 0) {
            headerModifier = companion
        }
        group.startReplaceableGroup(129816000)
        val local = DimensionLocals.LocalDimensions
        val dimensions = group.consume(local) as Spacing
        group.endReplaceableGroup()
        // When onClick is null the companion Modifier is chained, which adds nothing.
        val cardModifier = androidx.compose.foundation.layout.C.L(headerModifier, 0.0f, 0.0f, 0.0f, dimensions.headerSpacing, 7)
            .then(if (onClick != null) androidx.compose.foundation.V.I(companion, false, null, null, onClick, 7) else companion)
        group.startReplaceableGroup(129816000)
        val shapeDimensions = group.consume(local) as Spacing
        group.endReplaceableGroup()
        val shape = CornerShapes.roundedCorners(shapeDimensions.cardRadius)
        group.startReplaceableGroup(129816000)
        val cardDimensions = group.consume(local) as Spacing
        group.endReplaceableGroup()
        Cards.Card(
            cardModifier,
            shape,
            0L,
            0L,
            cardDimensions.cardElevation,
            composableLambda(group, 978853210, true, ClinicHeaderContent(clinicName, onClick)),
            group,
            1572864,
            28
        )
    }
    val scope = group.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ClinicHeaderRestart(changed, defaults, headerModifier, clinicName, onClick))
    }
}
