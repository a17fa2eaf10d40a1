package unnamed

/**
 * App events of the user's account.
 */
sealed class AccountEvent : AnalyticsEvent3 {
    data object RemovalRequested : AccountEvent()
}
