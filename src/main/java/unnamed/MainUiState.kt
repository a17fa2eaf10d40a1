package unnamed

/**
 * State of the main screen: loading until the first login state arrives.
 */
data class MainUiState(
    val isLoadingState: Boolean,
)
