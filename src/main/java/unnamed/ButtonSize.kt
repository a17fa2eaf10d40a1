package unnamed

/** The sizes the app's buttons come in. */
enum class ButtonSize {
    Normal,
    Small,
    ExtraSmall,
}
