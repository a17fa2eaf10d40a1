package unnamed

// Data class to hold data needed for the UI
data class CancelReasonUiItem(val title: String, val type: ChatTrackingEvent.ChatTrackingEventDetails)
