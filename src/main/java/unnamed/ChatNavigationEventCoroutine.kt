package unnamed

/**
 * Passes [chatNavigationEvent] on to the view model's navigation events.
 */
internal suspend fun ChatNavigationEventCoroutine(
    chatViewModel: ChatV2ViewModel,
    chatNavigationEvent: ChatEvent
) {
    // The event is passed through unchanged; callers need a coroutine context.
    chatViewModel.navigationEvents.dispatchEvent(chatNavigationEvent)
}
