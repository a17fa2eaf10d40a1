package unnamed

/** What the urgent care clinic list shows: one entry per clinic, and the error dialog. */
data class UrgentCareState(
    val loading: Boolean,
    val appointments: List<CollabodocClinic>,
    val errorDialog: VisibilityState,
    val actionType: UrgentCareActionType,
)
