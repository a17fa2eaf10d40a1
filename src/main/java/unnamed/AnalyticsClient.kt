package unnamed

/** The Amplitude client under the name the app's trackers use. */
typealias AnalyticsClient = com.amplitude.android.Amplitude
