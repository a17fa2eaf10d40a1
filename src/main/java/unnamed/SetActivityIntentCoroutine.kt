/*
 * Reads the SDK manager's current login state once and passes it to the service's waiting intent
 * action.
 */
package unnamed

internal class SetActivityIntentCoroutine(val service: SessionService) {
    suspend fun invokeSuspend() {
        val loginState = StateFlows.from(service.getSdkManager().loginStateSource).stateFlow.value
        service.processWaitingIntentAction(loginState as LoginState)
    }
}
