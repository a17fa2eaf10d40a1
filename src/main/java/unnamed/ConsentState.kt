package unnamed

/** Whether the user has given consent yet (ConsentManager, NoOpConsentProvider, MainViewModel). */
enum class ConsentState {
    PENDING,
    GRANTED,
}
