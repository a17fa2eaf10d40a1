package unnamed

/** What the user does on the urgent care detail screen; UrgentCareDetailViewModel.handleAction takes these. */
sealed class UrgentCareAction {
    data object OpenWebsite : UrgentCareAction()
    data object OpenBookingSite : UrgentCareAction()
    data object OpenMap : UrgentCareAction()
    data object Back : UrgentCareAction()
    data object Dismiss : UrgentCareAction()
    data object CallClinic : UrgentCareAction()
    data object CreateConversation : UrgentCareAction()
    data object Retry : UrgentCareAction()
}
