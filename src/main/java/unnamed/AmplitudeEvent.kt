package unnamed

/**
 * The stages AmplitudeAnalyticsTracker reports, each sent under its name.
 */
enum class AmplitudeEvent {
    Open,
    Start,
    Skip,
    Error,
    Cancel,
    Close,
}
