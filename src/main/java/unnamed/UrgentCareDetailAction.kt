package unnamed

/** What the user does on the urgent care detail screen; UrgentCareDetailViewModel.handleAction takes these. */
sealed class UrgentCareDetailAction {
    data object OpenWebsite : UrgentCareDetailAction()
    data object OpenBookingSite : UrgentCareDetailAction()
    data object OpenMap : UrgentCareDetailAction()
    data object Back : UrgentCareDetailAction()
    data object Dismiss : UrgentCareDetailAction()
    data object CallClinic : UrgentCareDetailAction()
    data object CreateConversation : UrgentCareDetailAction()
    data object Retry : UrgentCareDetailAction()
}
