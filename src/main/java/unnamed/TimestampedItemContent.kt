/*
 * Lazy-list item content for a journal timeline entry. From the scope, the index and the change
 * bitmask it builds dirty bits and skips recomposition when neither input changed. Otherwise it
 * takes items[index] and builds a localized relative date label. It then renders BodyText with top
 * spacing for every item after the first, a DotDrawer painted behind it and a click that passes
 * the entry to onClick. The replaceable group opened at the start is closed at the end.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import coil.ImageLoader
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.time.Clock
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit

@OptIn(InternalComposeApi::class)
class TimestampedItemContent(
    val items: List<JournalTimelineViewModel.Entry>,
    val imageLoader: ImageLoader,
    val brush: FloatHolder,
    val strokeWidth: Float,
    val dotColor: Color,
    val dotSize: Float,
    val onClick: (JournalTimelineViewModel.Entry) -> Unit
) : Lambda<Any?>(4), ComposeFunction4 {

    override fun invoke(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val lazyListItemScope = scopeArg as LazyItemScope
        val index = (indexArg as Number).toInt()
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // When the low bits of the caller's mask are 0, the scope's change state is unknown and is
        // compared here: 4 means changed, 2 means unchanged.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(lazyListItemScope)) 4 else 2) or changed
        } else {
            changed
        }
        // Bits 0x30 work the same way for the index: 32 means changed, 16 means unchanged.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // For example, an unchanged scope (2), an unchanged index (16) and bit 128 give 146, and
        // the item is skipped if the composer is also skipping.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // index must lie within items, or this throws.
            val item = items[index]
            composer.startReplaceableGroup(1898387500)
            val title = item.label.asString(composer.consume(LocalContext))
            val context = composer.consume(LocalContext)
            val resources = context.resources
            // The first app-level locale is used; if none is set, the first system default locale
            // is used. That locale formats every date part below.
            val appLocales = AppLocales.getApplicationLocales()
            val language = if (!appLocales.localeList.isEmpty()) {
                appLocales.localeList.get(0)!!
            } else {
                LocaleListWrapper.wrap(LocaleListWrapper.Platform.defaultList()).localeList.get(0)!!
            }
            val zonedDateTime = item.timestamp
            val timeLabel = resources.getString(R.string.jd_month_year_2)

            val zone = ZoneId.systemDefault()
            // The timestamp is moved to the system zone before formatting, so the time shown is
            // local.
            val dateTimeLabel = zonedDateTime.withZoneSameInstant(zone)
                .toLocalDateTime()
                .format(DateFormatters.timeFormatter.withLocale(language))

            // Checks run in order, so the 7-day window is reached only when today and yesterday do
            // not match. For example, 3 days ago shows a day name, 30 days ago shows a date and
            // 400 days ago shows the years-ago text.
            val displayedDate = when {
                DateUtilsKt.isToday(zonedDateTime) -> "${resources.getString(R.string.today)} $timeLabel $dateTimeLabel"
                DateUtilsKt.isYesterday(zonedDateTime) -> "${resources.getString(R.string.yesterday)} $timeLabel $dateTimeLabel"
                LocalDate.now(Clock.systemDefaultZone()).let { today ->
                    val itemDate = zonedDateTime.withZoneSameInstant(ZoneId.systemDefault()).toLocalDate()
                    // The strict lower bound takes in dates from 6 days ago up to today.
                    today.minusDays(7) < itemDate && itemDate <= today
                } -> {
                    val dayName = DateFormatters.recentDayFormatter.withLocale(language).format(zonedDateTime)
                    "$dayName $timeLabel $dateTimeLabel"
                }
                LocalDate.now(Clock.systemDefaultZone()).let { today ->
                    val itemDate = zonedDateTime.withZoneSameInstant(ZoneId.systemDefault()).toLocalDate()
                    today.minusDays(365) < itemDate && itemDate <= today
                } -> {
                    val dateName = DateFormatters.dateFormatter.withLocale(language).format(zonedDateTime)
                    "$dateName $timeLabel $dateTimeLabel"
                }
                else -> {
                    // Counts whole years between the item's local date and today; 400 days ago
                    // gives 1.
                    val years = ChronoUnit.YEARS.between(
                        zonedDateTime.withZoneSameInstant(ZoneId.systemDefault()).toLocalDate(),
                        LocalDate.now()
                    ).toInt()
                    // years picks the plural form and is also the format argument.
                    resources.getQuantityString(R.plurals.years_ago, years, years)
                }
            }

            // Only items after the first one get top spacing.
            composer.startReplaceableGroup(753988467)
            val padding: Dp
            // The first item gets no top padding, so the list starts flush; later items use
            // itemGap from LocalSpacing.
            if (index > 0) {
                composer.startReplaceableGroup(129816000)
                val spacing = composer.consume(LocalSpacing)
                composer.endReplaceableGroup()
                padding = spacing.itemGap
            } else {
                padding = 0.dp
            }
            composer.endReplaceableGroup()

            val contentModifier = Modifier
                .padding(top = padding)
                .drawBehind(
                    DotDrawer(index, brush, strokeWidth, dotColor, dotSize)
                )

            // ClickLambda binds this item, so onClick receives this entry and not the index.
            JournalScreenKt.BodyText(
                contentModifier,
                imageLoader,
                title,
                displayedDate,
                item.content,
                false,
                ClickLambda(onClick, item),
                composer,
                32832,
                0
            )
            // Closes the group opened before the title was read.
            composer.endReplaceableGroup()
        }
        return Unit
    }
}
