/*
 * Maps each item, cast to OverviewItem, to a GridItemSpan built from span().
 */
package unnamed

object DurationItemMapper : ColumnContent {
    override fun invoke(scope: Any, index: Any, item: Any): Any =
        GridItemSpan(
            GridSpanUtils.spanOf(
                (item as OverviewItem).span(),
            ),
        )
}
