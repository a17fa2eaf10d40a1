/*
 * A lambda object whose invoke branches on kind: kind 0 shows the decline-offer screen for a
 * navigation destination, and any other kind renders one FAQ row in a lazy list. The row branch
 * looks up the Faq by index in items, remembers a click callback that passes the question to
 * payload, and emits a column node holding the question text and a divider beneath it. The meaning
 * of items and payload depends on kind, so the caller must pair them: a NavHostController and a
 * LogSink for kind 0, and a List of Faq with a (String) -> Unit otherwise.
 */
package unnamed

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda
import se.elnefen.models.faq.Faq
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement

class FaqItemComposable(
    val items: Any?,
    val kind: Int,
    val payload: Any?) : Lambda<Any>(4), Function4<Any?, Any?, Any?, Any?, Any> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        return when (kind) {
            0 -> {
                p1 as AnimatedContentScope
                p2 as NavBackStackEntry
                val composer = p3 as Composer
                (p4 as Number).toInt()

                // The screen's two callbacks forward to payload: one opens the default origin, the
                // other logs the text it receives as a warning.
                val consentProvider = this.payload as LogSink
                val content: @Composable () -> Unit = {
                    DeclineOfferScreen(
                        { consentProvider.openDefaultOrigin() }, { consentProvider.logWarning(it) },
                        this.items as NavHostController)
                }
                (content as (Composer, Int) -> Unit).invoke(composer, 0)
                Unit
            }
            else -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()

                // Skip the item when neither the scope nor the index changed
                var dirty = changed
                // Each bit pair is filled in only when the caller left it at zero: 4 or 2 for a
                // changed or unchanged scope, and 32 or 16 for the index.
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(scope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }

                // Skipping needs bits 2, 16 and 128 set and bit 1 clear; with changed = 0 and both
                // inputs unchanged, dirty is 18, which lacks bit 128, so the row is composed
                // again.
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // index must lie within items and point to a Faq, or the lookup or the cast
                    // throws.
                    val item = (this.items as List<*>)[index] as Faq
                    composer.startReplaceableGroup(1103574589)
                    val modifier = Modifier.Companion
                    composer.startReplaceableGroup(1975262496)
                    val onItemClick = this.payload as (String) -> Unit
                    val invalid = composer.changed(onItemClick) or composer.changed(item)

                    // The click lambda is rebuilt only when the callback or the item has changed,
                    // or when nothing is remembered yet, so recompositions reuse one instance.
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick == Composer.Empty) {
                        onClick = {
                            onItemClick(item.question)
                        }
                        composer.updateRememberedValue(onClick)
                    }
                    val clickAction = onClick as () -> Unit

                    composer.endReplaceableGroup()
                    val clickableModifier = androidx.compose.foundation.V.I(modifier, false, null, null, clickAction, 7)
                    // Children stack from the top and align to the start edge.
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = materializeModifier(composer, clickableModifier)
                    val factory = UiNode.Companion.Constructor

                    if (composer.applier !is Applier<*>) {
                        ComposeErrors.invalidApplier()
                    }

                    // A node is created on first insertion; later compositions reuse it and only
                    // update the properties set below.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }

                    NodeUpdater.set(composer, measurePolicy, UiNode.Companion.SetMeasurePolicy)
                    NodeUpdater.set(composer, localMap, UiNode.Companion.SetResolvedCompositionLocals)

                    val setCompositeKeyHash = UiNode.Companion.SetCompositeKeyHash
                    // The key hash is written on insertion, or when it differs from the remembered
                    // value.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        ComposeNodeHelpers.updateKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, UiNode.Companion.SetModifier)

                    val question = item.question
                    composer.startReplaceableGroup(129816000)
                    val dimensions = composer.consume(LocalSpacing)
                    composer.endReplaceableGroup()

                    // The question text gets the spacing value from LocalSpacing.
                    FaqQuestionText(0, 0, composer,
                        androidx.compose.foundation.layout.C.F(modifier, dimensions.spacing, 0.0f, 2), question)

                    composer.startReplaceableGroup(1911301531)
                    val themeColors = composer.consume(LocalAppColors)
                    composer.endReplaceableGroup()
                    val dividerColor = themeColors.labelL
                    composer.startReplaceableGroup(129816000)
                    val dividerDimensions = composer.consume(LocalSpacing)
                    composer.endReplaceableGroup()

                    // The divider uses the theme colour labelL and the dividerPadding from
                    // LocalSpacing; endNode follows, so both children belong to this column.
                    ColoredDivider(
                        androidx.compose.foundation.layout.C.F(modifier, dividerDimensions.dividerPadding, 0.0f, 2),
                        dividerColor, 1, 0.0f, composer, 384, 8)

                    composer.endNode()
                    composer.endReplaceableGroup()
                }
                Unit
            }
        }
    }
}
