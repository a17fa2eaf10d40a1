@file:JvmName("VaccineGridKt")

package unnamed

import android.content.Context
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.LocalContext
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.draw.alpha
import se.elnefen.vaccine.models.VaccineStatus

fun VaccineGrid(
    vaccines: ImmutableList<VaccineGroup>,
    categoryName: String,
    profileName: String,
    modifier: Modifier?,
    showDetails: Boolean,
    onItemClick: (VaccineGroup) -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val group = composer.startRestartGroup(-461018278)
    // Defaults bit 8 means no modifier was passed, so Modifier is used instead.
    val gridModifier: Modifier? = if ((defaults and 8) != 0) Modifier else modifier
    var detailsEnabled = showDetails
    val dirty: Int
    // Without a showDetails argument the feature toggle decides, and that parameter's changed bits
    // are cleared so it counts as uncertain.
    if ((defaults and 0x10) != 0) {
        detailsEnabled = FeatureFlags.get(VaccineDetailsToggle)
        dirty = changed and 0xe000.inv()
    } else {
        dirty = changed
    }
    val context = group.consume(LocalContext) as Context
    // The longest subtitle is used to size every item alike.
    val longest = vaccines.maxByOrNull { it.subtitle.resolve(context).length }
    // An empty list leaves the shared subtitle empty.
    val longestSubtitle = longest?.subtitle?.resolve(context) ?: ""
    val summary = VaccineTexts.describe(group.consume(LocalContext) as Context, vaccines)
    val columns = GridCells.Fixed(2)
    group.startReplaceableGroup(129816000)
    val dimensions = group.consume(DimensionLocals.LocalDimensions) as Spacing
    group.endReplaceableGroup()
    val spacing = dimensions.cardRadius
    // The card radius doubles as the grid padding on all four sides.
    val padding = PaddingValues(spacing, spacing, spacing, spacing)
    val enabled = detailsEnabled
    val subtitle = longestSubtitle
    LazyGrids.VerticalGrid(
        columns,
        gridModifier,
        null,
        padding,
        false,
        null,
        null,
        null,
        false,
        { gridScope: GridScope ->
            // The header spans the full grid width above the items.
            gridScope.item(null, FullWidthSpan.instance, null, GridHeaderContent(categoryName, profileName))
            val items = vaccines
            val size = items.size
            // The items are keyed by their code; their content type is the grid's default, none.
            val keySelector: ((VaccineGroup) -> Any?)? = SummaryVaccineSelector
            val key = if (keySelector != null) { index: Int -> keySelector(items[index]) } else null
            val contentType = { _: Int -> null }
            // Every item gets the same summary and longest subtitle computed above.
            val itemContent = ComposableListItem(items, enabled, summary, subtitle, items, onItemClick)
            gridScope.items(size, key, null, contentType, composableLambdaInstance(699646206, true, itemContent))
            Unit
        },
        group,
        (dirty shr 6) and 0x70,
        500
    )
    val scope = group.endRestartGroup()
    if (scope != null) {
        val restartModifier = gridModifier
        // Forces recomposition; defaults still carries bit 0x10, so the toggle is read again
        // instead of reusing enabled.
        scope.updateScope { nested: Composer, _: Int ->
            VaccineGrid(
                vaccines,
                categoryName,
                profileName,
                restartModifier,
                enabled,
                onItemClick,
                nested,
                ChangedFlags.update(changed or 1),
                defaults
            )
        }
    }
}

fun VaccineItem(
    vaccine: VaccineGroup,
    vaccines: ImmutableList<VaccineGroup>,
    onClick: (VaccineGroup) -> Unit,
    composer: Composer,
    changed: Int,
) {
    val group = composer.startRestartGroup(-102818149)
    val title = vaccine.title
    val contextLocal = LocalContext
    val titleText = title.resolve(group.consume(contextLocal) as Context)
    val companion: Modifier = Modifier
    group.startReplaceableGroup(129816000)
    val dimensions = group.consume(DimensionLocals.LocalDimensions) as Spacing
    group.endReplaceableGroup()
    val itemModifier = companion.padding(dimensions.itemPadding)
    // The summary covers the whole list, not only this vaccine.
    val summary = VaccineTexts.describe(group.consume(contextLocal) as Context, vaccines)
    // The card shows how many vaccinations this group holds.
    val count = (vaccine.vaccinations as Collection<*>).size
    val click = ArgBoundAction(onClick, vaccine)
    VaccineCards.VaccineCard(titleText, itemModifier, summary, vaccine.state, count, click, group, 0, 0)
    val scope = group.endRestartGroup()
    if (scope != null) {
        // The restart reuses the original changed bits.
        scope.updateScope { nested: Composer, _: Int -> VaccineItem(vaccine, vaccines, onClick, nested, ChangedFlags.update(changed or 1)) }
    }
}

/** The toggle VaccineGrid reads when no showDetails is passed; off by default, as the other screen-part toggles. */
internal val VaccineDetailsToggle = FeatureToggle("vaccine_show_details", "Vaccine grid details", "Shows the details of each vaccine in the vaccines grid", false)

/** The texts the grid shares among its items. */
private object VaccineTexts {
    /** The longest title of the vaccines, which every card reserves room for so that all cards are alike. */
    fun describe(context: Context, vaccines: List<VaccineGroup>): String =
        vaccines.map { it.title.resolve(context) }.maxByOrNull { it.length } ?: ""
}

/** The grid's header above the items: the vaccine category and the patient's name. */
private fun GridHeaderContent(categoryName: String, profileName: String): @Composable LazyGridItemScope.() -> Unit = {
    Column {
        Text(text = categoryName, style = AppTheme.typography.title)
        Text(text = profileName, style = AppTheme.typography.subtitle)
    }
}

/** The card of a vaccine when the grid shows no details: its title, its state and how many vaccinations it holds. */
private object VaccineCards {
    fun VaccineCard(
        title: String,
        modifier: Modifier,
        longestTitle: String,
        state: VaccineStatus,
        count: Int,
        onClick: () -> Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val content: @Composable () -> Unit = {
            Column(modifier = modifier.clickable { onClick() }) {
                // The longest title is laid out unseen under the title, so every card takes the same room.
                Box {
                    Text(text = longestTitle, modifier = Modifier.alpha(0f), style = AppTheme.typography.title)
                    Text(text = title, style = AppTheme.typography.title)
                }
                Text(text = state.name, style = AppTheme.typography.subtitle)
                Text(text = count.toString(), style = AppTheme.typography.subtitle)
            }
        }
        composableLambdaInstance(-1317263544, true, content).invoke(composer, changed)
    }
}

/**
 * The card of a vaccine when the grid shows details: its icon, its title and subtitle under the grid's
 * longest ones, laid out unseen so that all cards are alike, and its state.
 */
object VaccineCardComposable {
    @JvmStatic
    @Composable
    fun VaccineCard(
        title: String,
        longestTitle: String,
        longestSubtitle: String,
        modifier: Modifier = Modifier,
        iconRes: Int?,
        state: VaccineStatus,
        icon: ComposableLambda,
        subtitle: String,
        onClick: () -> Unit,
    ) {
        Column(modifier = modifier.clickable { onClick() }) {
            if (iconRes != null) {
                Box { icon.invoke(this, currentComposer, 0) }
            }
            Box {
                Text(text = longestTitle, modifier = Modifier.alpha(0f), style = AppTheme.typography.title)
                Text(text = title, style = AppTheme.typography.title)
            }
            Box {
                Text(text = longestSubtitle, modifier = Modifier.alpha(0f), style = AppTheme.typography.subtitle)
                Text(text = subtitle, style = AppTheme.typography.subtitle)
            }
            Text(text = state.name, style = AppTheme.typography.subtitle)
        }
    }
}
