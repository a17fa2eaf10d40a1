package unnamed

// App events of the category search and the category screens. value is the query typed.

/** number is the category id, other the suggestion. */
data class TypeAheadQueryFound(val number: Int, val value: String, val other: String) : AnalyticsEvent3
data class TypeAheadQueryNotFound(val value: String) : AnalyticsEvent3
data class QueryFoundEvent(val value: String, val number: Int) : AnalyticsEvent3
data class TypeAheadOthersClicked(val value: String) : AnalyticsEvent3
data object PremiumHomeWidgetPressed : AnalyticsEvent3
/** number is the category id, value the category name. */
data class CategoryClicked(val number: Int, val value: String) : AnalyticsEvent3
