package unnamed

/**
 * Sets the view model's isSharing state to the given value.
 */
internal suspend fun forceVideosToHide(
    viewModel: CallViewModel,
    value: Boolean
) {
    viewModel.isSharing.value = value
}
