/*
 * Turns each name and personal number pair into a Submit event, tagged with the session id given
 * at construction, and passes it to handle.
 */
package unnamed

private class NamePersonalNumberHandler(
    private val sessionId: String,
    private val service: EditUserViewModel,
) : (String, String) -> Unit {
    override fun invoke(name: String, personalNumber: String) {
        service.handle(
            EditUserViewModel.Event.Submit(
                sessionId = sessionId,
                name = name,
                personalNumber = personalNumber,
            )
        )
    }
}
